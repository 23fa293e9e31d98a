/*
 * Sets up one shared game under target/game for every test class: the static block points the
 * loader there, removes any saved config and records what the capture and save listeners receive.
 * Before each test, reset empties the screenshots folder, puts Config back to fixed values, closes
 * any screen and leaves the world; act then plays actions and waits for queued writes.
 */
package dev.privotor.screenie;

import dev.privotor.screenie.config.Config;
import dev.privotor.screenie.config.FileFormat;
import dev.privotor.screenie.event.FramebufferCaptureCallback;
import dev.privotor.screenie.event.ScreenshotSaveCallback;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_156;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;

/**
 * Loads the mod once, as the launcher does, in a game folder under target/.
 */
public abstract class GameTest {
	static final Path GAME_DIR = Path.of("target", "game").toAbsolutePath();
	static final Path SCREENSHOTS = GAME_DIR.resolve("screenshots");
	protected static final Path CONFIG_FILE = GAME_DIR.resolve("config/screenie.properties");
	static final class_310 mc = class_310.method_1551();
	/** What the capture and save listeners were handed, in order. */
	static final List<String> events = new CopyOnWriteArrayList<>();

	static {
		try {
			FabricLoader.gameDir = GAME_DIR;
			// Removing the old file before the mods load keeps Config from reading values an
			// earlier run saved.
			Files.deleteIfExists(CONFIG_FILE);
			Main.loadMods();
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
		// Registered once for the whole run, so tests read and clear the shared list instead of
		// registering listeners of their own.
		FramebufferCaptureCallback.EVENT.register(image -> events.add("capture " + image.method_4307() + "x" + image.method_4323()));
		ScreenshotSaveCallback.EVENT.register(file -> events.add("saved " + file.getFileName()));
	}

	@BeforeEach
	void reset() throws Exception {
		for (Path file : screenshots()) {
			Files.delete(SCREENSHOTS.resolve(file.toString()));
		}
		Config.screenshotFileName = "shot";
		Config.replaceDefaultScreenshot = Config.hideUserInterface = Config.dynamicWindowTracking = false;
		Config.enableFileSaving = true;
		Config.imageWidth = Config.imageHeight = -1;
		Config.captureCountdown = 3;
		Config.outputFormat = FileFormat.PNG;
		mc.field_1755 = null;
		// Leaving the world comes before clearing events, so anything that step fires is dropped.
		act("leave");
		events.clear();
	}

	/** Plays the player's actions through the launcher, then waits for the background writer. */
	protected static void act(String... actions) throws Exception {
		for (String action : actions) {
			Main.act(action);
		}
		// The empty task goes to the same worker thread as the screenshot writes and finishes only
		// after the ones queued before it, so callers see the saved files.
		class_156.method_27958().submit(() -> { }).get();
	}

	static List<Path> screenshots() throws Exception {
		Files.createDirectories(SCREENSHOTS);
		try (Stream<Path> files = Files.list(SCREENSHOTS)) {
			return files.map(Path::getFileName).sorted().toList();
		}
	}
}
