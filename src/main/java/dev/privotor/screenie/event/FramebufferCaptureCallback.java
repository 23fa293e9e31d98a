/*
 * Event fired with each captured image before it is optionally saved; the invoker loops over the
 * registered callbacks and hands each the same image, which CaptureTask closes afterwards.
 */
package dev.privotor.screenie.event;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1011;

public interface FramebufferCaptureCallback {
	Event<FramebufferCaptureCallback> EVENT = EventFactory.createArrayBacked(FramebufferCaptureCallback.class, callbacks -> (image) -> {
		for (FramebufferCaptureCallback callback : callbacks) {
			callback.onCapture(image);
		}
	});

	void onCapture(class_1011 image);
}
