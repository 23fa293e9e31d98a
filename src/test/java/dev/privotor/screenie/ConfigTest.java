/*
 * Checks how Config reads screenie.properties: each case writes the file into a temporary game
 * folder, loads Config fresh against that folder and reads its static fields back by reflection.
 */
package dev.privotor.screenie;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Config loads once per class load, so each case loads it in a class loader of its own.
 */
class ConfigTest {
	@TempDir
	Path gameDir;

	private Class<?> load(String properties) throws Exception {
		Files.writeString(Files.createDirectories(gameDir.resolve("config")).resolve("screenie.properties"), properties);
		URL classes = FabricLoader.class.getProtectionDomain().getCodeSource().getLocation();
		// With the platform loader as parent, this loader defines its own FabricLoader and Config
		// from the classes location instead of reusing the test's copies, so static state starts
		// fresh.
		ClassLoader loader = new URLClassLoader(new URL[] {classes}, ClassLoader.getPlatformClassLoader());
		// gameDir must be set on this loader's FabricLoader before Config is initialised below,
		// because Config reads the file while it initialises.
		loader.loadClass(FabricLoader.class.getName()).getField("gameDir").set(null, gameDir);
		return Class.forName("dev.privotor.screenie.config.Config", true, loader);
	}

	private static String get(Class<?> config, String field) throws Exception {
		return String.valueOf(config.getField(field).get(null));
	}

	private String file() throws Exception {
		return Files.readString(gameDir.resolve("config/screenie.properties"));
	}

	@Test
	void valuesAreLoadedFromTheFile() throws Exception {
		Class<?> config = load("screenshot_name=pic\nhide_ui=true\nimg_width=640\ncountdown=5\nformat=TGA\n");
		assertEquals("pic", get(config, "screenshotFileName"));
		assertEquals("true", get(config, "hideUserInterface"));
		assertEquals("640", get(config, "imageWidth"));
		assertEquals("5", get(config, "captureCountdown"));
		assertEquals("TGA", get(config, "outputFormat"));
	}

	@Test
	void aBadValueRewritesTheFileKeepingTheKeysReadBeforeIt() throws Exception {
		Class<?> config = load("screenshot_name=pic\nimg_width=640\nimg_height=tall\ncountdown=5\n");
		assertEquals("640", get(config, "imageWidth"));
		// countdown=5 comes after the bad height, so it is never read and its default 3 is written
		// back in its place.
		assertEquals("3", get(config, "captureCountdown"));
		assertTrue(file().contains("screenshot_name=pic") && file().contains("img_height=-1") && file().contains("countdown=3"));

		config = load("countdown=5\nformat=jpg\n");
		assertEquals("5", get(config, "captureCountdown"));
		// An unknown format name falls back to PNG and rewrites the file, while countdown, read
		// before it, keeps 5.
		assertEquals("PNG", get(config, "outputFormat"));
		assertTrue(file().contains("format=PNG"));
	}
}
