/*
 * Holds the settings as mutable static fields that other classes read and write directly, loaded
 * once from screenie.properties in the config directory when the class initializes. A missing or
 * unreadable file, or any value that fails to parse, makes loadConfiguration write the current
 * values back out; fields parsed before the failure keep their new values and the rest keep their
 * defaults. The three adjust methods change the image size and save only when at least 2000 ms
 * have passed since their last save, while persistConfiguration saves at once.
 */
package dev.privotor.screenie.config;

import dev.privotor.screenie.Screenie;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public class Config {
	public static String screenshotFileName = "huge_%time%";
	public static boolean replaceDefaultScreenshot = false;
	public static boolean hideUserInterface = false;
	public static boolean enableFileSaving = true;
	public static boolean dynamicWindowTracking = false;
	public static int imageWidth = -1;
	public static int imageHeight = -1;
	/**
	 * Read by CaptureTask as the frame index at which the capture fires.
	 */
	public static int captureCountdown = 3;
	public static FileFormat outputFormat = FileFormat.PNG;

	private static final Path configurationFile = FabricLoader.getInstance().getConfigDir().resolve("screenie.properties");
	/**
	 * Zero lets the first adjust call save at once, since the current time minus zero exceeds
	 * 2000.
	 */
	private static long previousSaveTimestamp = 0;
	private static final long saveDelayInterval = 2000;

	static {
		loadConfiguration();
	}

	private static void loadConfiguration() {
		try (BufferedReader reader = Files.newBufferedReader(configurationFile)) {
			Properties props = new Properties();
			props.load(reader);

			screenshotFileName = props.getProperty("screenshot_name", screenshotFileName);
			replaceDefaultScreenshot = Boolean.parseBoolean(props.getProperty("replace_default", String.valueOf(replaceDefaultScreenshot)));
			hideUserInterface = Boolean.parseBoolean(props.getProperty("hide_ui", String.valueOf(hideUserInterface)));
			enableFileSaving = Boolean.parseBoolean(props.getProperty("save_enabled", String.valueOf(enableFileSaving)));
			dynamicWindowTracking = Boolean.parseBoolean(props.getProperty("dynamic_sizing", String.valueOf(dynamicWindowTracking)));
			imageWidth = Integer.parseInt(props.getProperty("img_width", String.valueOf(imageWidth)));
			imageHeight = Integer.parseInt(props.getProperty("img_height", String.valueOf(imageHeight)));
			captureCountdown = Integer.parseInt(props.getProperty("countdown", String.valueOf(captureCountdown)));
			// valueOf needs the exact upper-case name such as JPG; "jpg" throws and sends control
			// to the catch, which rewrites the file.
			outputFormat = FileFormat.valueOf(props.getProperty("format", String.valueOf(outputFormat)));
		} catch (Exception e) {
			persistConfiguration();
		}
	}

	/**
	 * Synchronized with adjustWidth and adjustHeight so the time check and timestamp update happen
	 * together. A change inside the 2000 ms window stays in memory only until a later save writes
	 * it.
	 */
	public static synchronized void adjustDimensions(int w, int h) {
		if (imageWidth == w && imageHeight == h) return;

		imageWidth = w;
		imageHeight = h;
		long currentTime = System.currentTimeMillis();

		if (currentTime - previousSaveTimestamp >= saveDelayInterval) {
			persistConfiguration();
			previousSaveTimestamp = currentTime;
		}
	}

	public static synchronized void adjustWidth(int w) {
		if (imageWidth == w) return;

		imageWidth = w;
		long currentTime = System.currentTimeMillis();

		if (currentTime - previousSaveTimestamp >= saveDelayInterval) {
			persistConfiguration();
			previousSaveTimestamp = currentTime;
		}
	}

	public static synchronized void adjustHeight(int h) {
		if (imageHeight == h) return;

		imageHeight = h;
		long currentTime = System.currentTimeMillis();

		if (currentTime - previousSaveTimestamp >= saveDelayInterval) {
			persistConfiguration();
			previousSaveTimestamp = currentTime;
		}
	}

	/**
	 * Not synchronized and leaves previousSaveTimestamp untouched, so a direct call does not reset
	 * the throttle window; write failures are only logged.
	 */
	public static void persistConfiguration() {
		Properties props = new Properties();

		props.setProperty("screenshot_name", screenshotFileName);
		props.setProperty("replace_default", String.valueOf(replaceDefaultScreenshot));
		props.setProperty("hide_ui", String.valueOf(hideUserInterface));
		props.setProperty("save_enabled", String.valueOf(enableFileSaving));
		props.setProperty("dynamic_sizing", String.valueOf(dynamicWindowTracking));
		props.setProperty("img_width", String.valueOf(imageWidth));
		props.setProperty("img_height", String.valueOf(imageHeight));
		props.setProperty("countdown", String.valueOf(captureCountdown));
		props.setProperty("format", String.valueOf(outputFormat));

		try (BufferedWriter writer = Files.newBufferedWriter(configurationFile)) {
			props.store(writer, "Screenie Configuration Data");
		} catch (IOException ex) {
			Screenie.LOGGER.error("Configuration save failed", ex);
		}
	}
}
