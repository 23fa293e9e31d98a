// Stand-in for Minecraft's ClickableWidget (class_339). Compiled against, not shipped.
package net.minecraft;

public abstract class class_339 {
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private class_2561 message;

	protected class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public class_2561 method_25369() {
		return message;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	/** What the widget shows. */
	abstract String describe();

	/**
	 * Prints a line instead of drawing, unlike Minecraft; mouse position and delta are ignored.
	 */
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		context.print(describe() + " at " + x + "," + y + " size " + width + "x" + height);
	}
}
