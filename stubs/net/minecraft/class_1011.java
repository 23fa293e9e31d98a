// Stand-in for Minecraft's NativeImage (class_1011), held in a Java array. Compiled against, not shipped.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;

import javax.imageio.ImageIO;

public class class_1011 implements AutoCloseable {
	private final int width;
	private final int height;
	private int[] pixels;

	public class_1011(int width, int height, boolean useStb) {
		this.width = width;
		this.height = height;
		this.pixels = new int[width * height];
	}

	public int method_4307() {
		return width;
	}

	public int method_4323() {
		return height;
	}

	public int method_61940(int x, int y) {
		return pixels()[y * width + x];
	}

	public void method_61941(int x, int y, int argb) {
		pixels()[y * width + x] = argb;
	}

	/** Encodes PNG whatever the file's extension, as the game does. */
	public void method_4314(Path file) throws IOException {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, width, height, pixels(), 0, width);
		ImageIO.write(image, "png", file.toFile());
	}

	private int[] pixels() {
		if (pixels == null) {
			throw new IllegalStateException("Image is not allocated.");
		}
		return pixels;
	}

	@Override
	public void close() {
		pixels = null;
	}
}
