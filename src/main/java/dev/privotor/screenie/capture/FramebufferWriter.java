package dev.privotor.screenie.capture;

import dev.privotor.screenie.config.Config;
import dev.privotor.screenie.event.ScreenshotSaveCallback;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Path;

import net.minecraft.class_1011;

import org.lwjgl.stb.STBImageWrite;
import org.lwjgl.system.MemoryUtil;

public class FramebufferWriter {
	/**
	 * Writes in Config.outputFormat, then fires ScreenshotSaveCallback. If the write throws, the
	 * callback is skipped.
	 */
	public static void write(class_1011 image, Path file) throws IOException {
		switch (Config.outputFormat) {
			case PNG -> image.method_4314(file);
			// The image writes PNG only: other formats go through STB from a pixel-by-pixel RGB
			// copy, freed after writing.
			case JPG, TGA, BMP -> {
				ByteBuffer converted = convertToRGB(image);
				try {
					String path = file.toString();
					int width = image.method_4307();
					int height = image.method_4323();
					boolean written = switch (Config.outputFormat) {
						case JPG -> STBImageWrite.stbi_write_jpg(path, width, height, 3, converted, 90);
						case TGA -> STBImageWrite.stbi_write_tga(path, width, height, 3, converted);
						default -> STBImageWrite.stbi_write_bmp(path, width, height, 3, converted);
					};
					if (!written) {
						throw new IOException("Could not write " + file);
					}
				} finally {
					MemoryUtil.memFree(converted);
				}
			}
		}
		ScreenshotSaveCallback.EVENT.invoker().onSaved(file);
	}

	/**
	 * Three bytes a pixel, rows from the top. The caller owns the returned buffer and must free it.
	 */
	private static ByteBuffer convertToRGB(class_1011 source) {
		ByteBuffer converted = MemoryUtil.memAlloc(source.method_4307() * source.method_4323() * 3);
		for (int x = 0; x < source.method_4307(); x++) {
			for (int y = 0; y < source.method_4323(); y++) {
				int color = source.method_61940(x, y);
				int index = (y * source.method_4307() + x) * 3;
				converted.put(index, (byte) (color >> 16)).put(index + 1, (byte) (color >> 8)).put(index + 2, (byte) color);
			}
		}
		return converted;
	}
}
