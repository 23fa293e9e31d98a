package dev.privotor.screenie.mixin;

import dev.privotor.screenie.Screenie;
import dev.privotor.screenie.config.Config;

import net.minecraft.class_1041;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Handles screenshot window scaling.
 */
@Mixin(class_1041.class)
public class MixinWindow {

	/**
	 * Override standard window width when screenshotting. Also checks if window size has changed and updates config if dynamic window tracking is enabled.
	 */
	@Inject(method = {"method_4480", "method_4486"}, at = @At("RETURN"), cancellable = true)
	private void scaleWidth(CallbackInfoReturnable<Integer> cir) {
		// Read before any override, so this is the window's own width.
		int width = cir.getReturnValue();
		// The callback's id is the name of the getter it returns from.
		boolean scaled = cir.getId().equals("method_4486");

		// Forced only while capturing with tracking off; an image width of zero or less keeps the
		// real width.
		if(Screenie.isCapturing() && !Config.dynamicWindowTracking && Config.imageWidth > 0) {
			cir.setReturnValue(scaled ? (int) Math.ceil(Config.imageWidth / class_310.method_1551().method_22683().method_4495()) : Config.imageWidth);
			return;
		}

		// Tracking never overrides; it copies any new real width into the config, from the raw
		// getter only.
		if(!scaled && Config.dynamicWindowTracking && Config.imageWidth != width) {
			Config.adjustWidth(width);
		}
	}

	/**
	 * Override standard window height when screenshotting. Also checks if window size has changed and updates config if dynamic window tracking is enabled.
	 */
	@Inject(method = {"method_4507", "method_4502"}, at = @At("RETURN"), cancellable = true)
	private void scaleHeight(CallbackInfoReturnable<Integer> cir) {
		int height = cir.getReturnValue();
		boolean scaled = cir.getId().equals("method_4502");

		if(Screenie.isCapturing() && !Config.dynamicWindowTracking && Config.imageHeight > 0) {
			cir.setReturnValue(scaled ? (int) Math.ceil(Config.imageHeight / class_310.method_1551().method_22683().method_4495()) : Config.imageHeight);
			return;
		}

		if(!scaled && Config.dynamicWindowTracking && Config.imageHeight != height) {
			Config.adjustHeight(height);
		}
	}
}
