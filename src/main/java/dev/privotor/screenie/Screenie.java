/*
 * Wires the mod into the client: onInitialize registers a save listener, a key binding and an
 * end-of-tick handler, and that handler drives at most one CaptureTask at a time through the
 * shared activeTask field. A key press calls beginCapture, which picks a free file path and stores
 * a new task; each tick then calls tickCapture until the task's onRenderTick returns true, and
 * activeTask is cleared. updateFramebuffer runs both when a task starts and when it ends. When
 * FramebufferWriter fires the save event, announceScreenshot builds a message from the file name.
 */
package dev.privotor.screenie;

import dev.privotor.screenie.capture.CaptureTask;
import dev.privotor.screenie.config.Config;
import dev.privotor.screenie.event.ScreenshotSaveCallback;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1041;
import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_276;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Screenie implements ModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger("template");

	public static final String VERSION = "unknown";
	public static final String MINECRAFT = "unknown";

	/**
	 * Registered with KeyBindingHelper in onInitialize; GLFW_KEY_J is its default key.
	 */
	public static final class_304 SCREENSHOT_KEY = new class_304("key.screenie.screenshot", GLFW.GLFW_KEY_J, "category.screenie.main");
	/**
	 * Captured once when the class loads and reused by announceScreenshot and detectWorldName.
	 */
	public static final class_310 mc = class_310.method_1551();
	/**
	 * Null while idle; only beginCapture sets it, and only when it is null, so a second press
	 * during a capture starts nothing.
	 */
	private static CaptureTask activeTask;

	@Override
	public void onInitialize() {
		LOGGER.info("Loading Screenie v{} for Minecraft {}", VERSION, MINECRAFT);
		LOGGER.info("File format: {}", Config.outputFormat);
		ScreenshotSaveCallback.EVENT.register(Screenie::announceScreenshot);
		KeyBindingHelper.registerKeyBinding(SCREENSHOT_KEY);
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Drains every queued press in one tick; presses beyond the first are dropped by the
			// null check in beginCapture.
			while (SCREENSHOT_KEY.method_1436()) {
				beginCapture();
			}
			// Runs after key handling, so a task started this tick already gets its first
			// onRenderTick call here.
			tickCapture();
		});
	}

	public static void beginCapture() {
		if (activeTask == null) {
			// If createScreenshotPath throws UncheckedIOException, activeTask stays null and no
			// capture starts.
			activeTask = new CaptureTask(createScreenshotPath());
			updateFramebuffer();
		}
	}

	public static void tickCapture() {
		// onRenderTick returns true once it has requested the image; the file is written later on
		// another executor, so clearing here does not wait for the save.
		if (activeTask != null && activeTask.onRenderTick()) {
			activeTask = null;
			updateFramebuffer();
		}
	}

	public static boolean isCapturing() {
		return activeTask != null;
	}

	private static void announceScreenshot(Path file) {
		class_2561 text = class_2561.method_43470(file.getFileName().toString())
				.method_27692(class_124.field_1073)
				.method_27694(style -> style.method_10958(() -> class_2558.class_2559.field_11746));
		// The save event is fired from the task given to class_156.method_27958().execute in
		// CaptureTask, so the message is passed through mc.execute rather than sent from that
		// thread.
		mc.execute(() -> mc.field_1705.method_1743().method_1812(class_2561.method_43469("screenshot.success", text)));
	}

	/**
	 * Resizes the method_1522 framebuffer to the window's method_4480 by method_4507 values;
	 * returns early when there is no framebuffer.
	 */
	private static void updateFramebuffer() {
		class_310 client = class_310.method_1551();
		class_276 framebuffer = client.method_1522();
		if (framebuffer == null) {
			return;
		}
		class_1041 window = client.method_22683();
		framebuffer.method_1234(window.method_4480(), window.method_4507());
	}

	private static Path createScreenshotPath() {
		Path screenshotsDir = FabricLoader.getInstance().getGameDir().resolve("screenshots");
		try {
			Files.createDirectories(screenshotsDir);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}

		String worldName = detectWorldName();
		// A null world name becomes "no_world" in place of %world%.
		String baseName = Config.screenshotFileName.replace("%time%", class_156.method_44893()).replace("%world%", worldName != null ? worldName : "no_world");

		// Append _2, _3, ... until the file name is not taken
		int index = 1;
		Path candidate;
		// With base name huge_T and PNG, the first try is huge_T.png, then huge_T_2.png,
		// huge_T_3.png, until a name does not exist.
		do {
			String suffix = (index == 1) ? "" : ("_" + index);
			candidate = screenshotsDir.resolve(baseName + suffix + Config.outputFormat.extension());
			index++;
		} while (Files.exists(candidate));

		return candidate;
	}

	/**
	 * Returns the first non-null source in order: method_1558's field_3752 when method_1542 is
	 * true, then method_1576().method_16898(), then method_1562().method_45734().field_3752; null
	 * if none apply.
	 */
	private static String detectWorldName() {
		if (mc.method_1542()) {
			var entry = mc.method_1558();
			if (entry != null) {
				return entry.field_3752;
			}
		}
		if (mc.method_1576() != null) {
			return mc.method_1576().method_16898();
		}
		if (mc.method_1562() != null && mc.method_1562().method_45734() != null) {
			return mc.method_1562().method_45734().field_3752;
		}
		return null;
	}

	public static class_304 getKeybind() {
		return SCREENSHOT_KEY;
	}

	public static class_2960 id(String namespace, String path) {
		return class_2960.method_60655(namespace, path);
	}
}
