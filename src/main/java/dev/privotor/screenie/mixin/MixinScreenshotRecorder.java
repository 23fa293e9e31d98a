package dev.privotor.screenie.mixin;

import dev.privotor.screenie.Screenie;
import dev.privotor.screenie.config.Config;

import net.minecraft.class_318;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Lets the game's own screenshot key take a Screenie screenshot instead.
 */
@Mixin(class_318.class)
public class MixinScreenshotRecorder {

	/**
	 * With Replace Default on, starts Screenie's capture and cancels the game's screenshot.
	 */
	@Inject(method = "method_1659", at = @At("HEAD"), cancellable = true)
	private static void replaceScreenshot(CallbackInfo ci) {
		if (Config.replaceDefaultScreenshot) {
			Screenie.beginCapture();
			ci.cancel();
		}
	}
}
