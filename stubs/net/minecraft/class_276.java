// Stand-in for Minecraft's Framebuffer (class_276): no renderer, its pixels are a fixed pattern.
// Compiled against, not shipped.
package net.minecraft;

public class class_276 {
	public int width;
	public int height;

	public class_276(int width, int height) {
		method_1234(width, height);
	}

	public void method_1234(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** The ARGB colour at x, y. */
	public int pixel(int x, int y) {
		return 0xFF000000 | (x * 255 / width) << 16 | (y * 255 / height) << 8 | 0x80;
	}
}
