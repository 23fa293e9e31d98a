// Stand-in for Minecraft's ScreenshotRecorder (class_318). Compiled against, not shipped.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

public class class_318 {
	/** The game's own screenshot key: screenshots/<time>.png. */
	public static void method_1659(File gameDir, class_276 framebuffer, Consumer<class_2561> messageReceiver) {
		method_1663(framebuffer, image -> {
			try (image) {
				Path file = Files.createDirectories(gameDir.toPath().resolve("screenshots")).resolve(class_156.method_44893() + ".png");
				image.method_4314(file);
				messageReceiver.accept(class_2561.method_43469("screenshot.success", file.getFileName().toString()));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}

	/** Copies the framebuffer into a new image of its size. */
	public static void method_1663(class_276 framebuffer, Consumer<class_1011> consumer) {
		class_1011 image = new class_1011(framebuffer.width, framebuffer.height, false);
		for (int x = 0; x < framebuffer.width; x++) {
			for (int y = 0; y < framebuffer.height; y++) {
				image.method_61941(x, y, framebuffer.pixel(x, y));
			}
		}
		consumer.accept(image);
	}
}
