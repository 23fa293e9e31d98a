// Stand-in for Minecraft's TextFieldWidget (class_342). Compiled against, not shipped.
package net.minecraft;

public class class_342 extends class_339 {
	private String text = "";

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 label) {
		super(x, y, width, height, label);
	}

	/**
	 * Keeps any text, unlike Minecraft, which cuts it to the field's maximum length.
	 */
	public void method_1852(String text) {
		this.text = text;
	}

	public String method_1882() {
		return text;
	}

	@Override
	String describe() {
		return "field " + method_25369() + ": [" + text + "]";
	}
}
