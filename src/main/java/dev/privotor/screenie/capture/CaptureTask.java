/*
 * Runs one capture over several render ticks. The first call saves field_1842 and ORs in
 * Config.hideUserInterface, later calls count frames up to Config.captureCountdown, and the final
 * call requests the framebuffer image, restores field_1842 and returns true.
 */
package dev.privotor.screenie.capture;

import dev.privotor.screenie.config.Config;
import dev.privotor.screenie.event.FramebufferCaptureCallback;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.class_156;
import net.minecraft.class_310;
import net.minecraft.class_318;

public class CaptureTask {
	private final Path file;
	private boolean hudHidden;
	private int frame;

	public CaptureTask(Path file) {
		this.file = file;
	}

	public boolean onRenderTick() {
		// First frame: remember the HUD state and hide it if configured
		if (frame == 0) {
			hudHidden = class_310.method_1551().field_1690.field_1842;
			class_310.method_1551().field_1690.field_1842 |= Config.hideUserInterface;
			frame++;
			return false;
		}

		// With countdown 3, the first three calls return false and the fourth captures; a
		// countdown of 1 or less captures on the second call.
		if (frame < Config.captureCountdown) {
			frame++;
			return false;
		}

		class_318.method_1663(class_310.method_1551().method_1522(),
				(nativeImage) -> class_156.method_27958().execute(() -> {
							// The image is closed once listeners and the optional write finish, on
							// the executor thread, so listeners cannot use it afterwards.
							try (nativeImage) {
								FramebufferCaptureCallback.EVENT.invoker().onCapture(nativeImage);
								if (Config.enableFileSaving) {
									FramebufferWriter.write(nativeImage, file);
								}
							} catch (IOException e) {
								throw new RuntimeException(e);
							}
						}
				)
		);
		class_310.method_1551().field_1690.field_1842 = hudHidden;
		return true;
	}
}
