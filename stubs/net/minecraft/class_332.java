// Stand-in for Minecraft's DrawContext (class_332): prints what is drawn and where, in place of a
// renderer. Compiled against, not shipped.
package net.minecraft;

public class class_332 {
	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
		print("text \"" + text + "\" centred at " + centerX + "," + y);
	}

	public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
		print("text \"" + text + "\" at " + x + "," + y);
		return x + 6 * text.length();
	}

	void print(String drawn) {
		System.out.println("  " + drawn);
	}
}
