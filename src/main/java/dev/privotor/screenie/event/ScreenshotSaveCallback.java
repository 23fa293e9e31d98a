package dev.privotor.screenie.event;

import java.nio.file.Path;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

public interface ScreenshotSaveCallback {
	/**
	 * Every listener gets the saved file's path in registration order, after the write succeeded.
	 */
	Event<ScreenshotSaveCallback> EVENT = EventFactory.createArrayBacked(ScreenshotSaveCallback.class, callbacks -> (file) -> {
		for (ScreenshotSaveCallback callback : callbacks) {
			callback.onSaved(file);
		}
	});

	void onSaved(Path file);
}
