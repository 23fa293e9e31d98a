package dev.privotor.screenie.capture;

import dev.privotor.screenie.config.Config;
import dev.privotor.screenie.event.ScreenshotSaveCallback;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.class_1011;

public class FramebufferWriter {
	/**
	 * Writes in Config.outputFormat, then fires ScreenshotSaveCallback. If the write throws, the
	 * callback is skipped.
	 */
	public static void write(class_1011 image, Path file) throws IOException {
		switch (Config.outputFormat) {
			case PNG -> image.method_4314(file);
			// Formats other than PNG are written from a pixel-by-pixel copy. The copy is closed
			// after writing.
			case JPG, TGA, BMP -> {
				try (class_1011 converted = convertToRGB(image)) {
					converted.method_4314(file);
				}
			}
		}
		ScreenshotSaveCallback.EVENT.invoker().onSaved(file);
	}

	/**
	 * The caller owns the returned image and must close it.
	 */
	private static class_1011 convertToRGB(class_1011 source) {
		class_1011 converted = new class_1011(source.method_4307(), source.method_4323(), false);
		for (int x = 0; x < source.method_4307(); x++) {
			for (int y = 0; y < source.method_4323(); y++) {
				int color = source.method_61940(x, y);
				converted.method_61941(x, y, color);
			}
		}
		return converted;
	}
}
