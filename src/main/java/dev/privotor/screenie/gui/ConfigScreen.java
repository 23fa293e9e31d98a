/*
 * Settings screen over Config. method_25426 lays out four text inputs and five buttons, seeding
 * each from the current Config values, and method_25394 draws the title and labels at y positions
 * computed with the same formula. Buttons change Config at once but do not save; text fields reach
 * Config only through applyChanges, which also saves and closes. Closing without applying leaves
 * button changes in memory but unsaved. Closing always returns to the screen passed to the
 * constructor.
 */
package dev.privotor.screenie.gui;

import dev.privotor.screenie.config.Config;
import dev.privotor.screenie.config.FileFormat;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ConfigScreen extends class_437 {
	/**
	 * Restored by method_25419, so every way of closing returns here.
	 */
	private final class_437 parentScreen;
	private class_342 nameInput;
	private class_342 widthInput;
	private class_342 heightInput;
	private class_342 delayInput;

	public ConfigScreen(class_437 parent) {
		super(class_2561.method_43470("Screenie Settings"));
		this.parentScreen = parent;
	}

	@Override
	protected void method_25426() {
		super.method_25426();

		// Use screen dimensions for responsive layout
		final int scaledWidth = this.field_22789;
		final int scaledHeight = this.field_22790;
		final int centerX = scaledWidth / 2;

		// Calculate responsive spacing and sizing
		final int startY = Math.max(20, scaledHeight / 8);
		// For a scaled size of 854 by 480: startY = max(20, 60) = 60, spacing = max(24, 24) = 24,
		// fieldWidth = min(250, 284) = 250, buttonWidth = min(220, 213) = 213.
		final int elementSpacing = Math.max(24, scaledHeight / 20);
		final int fieldWidth = Math.min(250, scaledWidth / 3);
		final int buttonWidth = Math.min(220, scaledWidth / 4);

		// Apply button - responsive positioning
		this.method_37063(class_4185.method_46430(
				class_2561.method_43470("Apply Changes"),
				button -> applyChanges()
		).method_46434(centerX - 60, scaledHeight - 40, 120, 20).method_46431());

		// Input fields with responsive spacing
		int currentY = startY;
		// Fields are centred on centerX. The first gap is 6 px larger than the others, and
		// method_25394 adds the same 6 so the labels stay level with their fields.
		nameInput = new class_342(this.field_22793, centerX - fieldWidth/2, currentY, fieldWidth, 20, class_2561.method_43470("Screenshot Name"));
		nameInput.method_1852(Config.screenshotFileName);
		this.method_37063(nameInput);
		currentY += elementSpacing + 6;

		widthInput = new class_342(this.field_22793, centerX - fieldWidth/2, currentY, fieldWidth, 20, class_2561.method_43470("Image Width"));
		widthInput.method_1852(String.valueOf(Config.imageWidth));
		this.method_37063(widthInput);
		currentY += elementSpacing;

		heightInput = new class_342(this.field_22793, centerX - fieldWidth/2, currentY, fieldWidth, 20, class_2561.method_43470("Image Height"));
		heightInput.method_1852(String.valueOf(Config.imageHeight));
		this.method_37063(heightInput);
		currentY += elementSpacing;

		delayInput = new class_342(this.field_22793, centerX - fieldWidth/2, currentY, fieldWidth, 20, class_2561.method_43470("Capture Delay"));
		delayInput.method_1852(String.valueOf(Config.captureCountdown));
		this.method_37063(delayInput);
		currentY += elementSpacing;

		// Toggle buttons, stacked vertically
		class_4185 screenshotToggle = class_4185.method_46430(
						class_2561.method_43470("Replace Default: " + (Config.replaceDefaultScreenshot ? "ON" : "OFF")),
						button -> {
							// Each button flips its flag and rebuilds its own label from the new
							// value, so label and Config stay in step.
							Config.replaceDefaultScreenshot = !Config.replaceDefaultScreenshot;
							button.method_25355(class_2561.method_43470("Replace Default: " + (Config.replaceDefaultScreenshot ? "ON" : "OFF")));
						}
				).method_46434(centerX - buttonWidth/2, currentY, buttonWidth, 20).method_46431();
		this.method_37063(screenshotToggle);
		currentY += elementSpacing;

		class_4185 hudToggle = class_4185.method_46430(
						class_2561.method_43470("Hide Interface: " + (Config.hideUserInterface ? "ON" : "OFF")),
						button -> {
							Config.hideUserInterface = !Config.hideUserInterface;
							button.method_25355(class_2561.method_43470("Hide Interface: " + (Config.hideUserInterface ? "ON" : "OFF")));
						}
				).method_46434(centerX - buttonWidth/2, currentY, buttonWidth, 20).method_46431();
		this.method_37063(hudToggle);
		currentY += elementSpacing;

		class_4185 saveToggle = class_4185.method_46430(
						class_2561.method_43470("Save Files: " + (Config.enableFileSaving ? "ON" : "OFF")),
						button -> {
							Config.enableFileSaving = !Config.enableFileSaving;
							button.method_25355(class_2561.method_43470("Save Files: " + (Config.enableFileSaving ? "ON" : "OFF")));
						}
				).method_46434(centerX - buttonWidth/2, currentY, buttonWidth, 20).method_46431();
		this.method_37063(saveToggle);
		currentY += elementSpacing;

		class_4185 trackingToggle = class_4185.method_46430(
						class_2561.method_43470("Dynamic Tracking: " + (Config.dynamicWindowTracking ? "ON" : "OFF")),
						button -> {
							Config.dynamicWindowTracking = !Config.dynamicWindowTracking;
							button.method_25355(class_2561.method_43470("Dynamic Tracking: " + (Config.dynamicWindowTracking ? "ON" : "OFF")));
						}
				).method_46434(centerX - buttonWidth/2, currentY, buttonWidth, 20).method_46431();
		this.method_37063(trackingToggle);
		currentY += elementSpacing;

		// Format cycle button
		class_4185 formatCycler = class_4185.method_46430(
						class_2561.method_43470("Format: " + Config.outputFormat.name()),
						button -> {
							// Moves to the next constant in declaration order and wraps around,
							// e.g. BMP at index 3 gives (3 + 1) % 4 = 0, which is PNG. If no
							// constant matches, index 0 is used.
							FileFormat[] formats = FileFormat.values();
							int currentIndex = 0;
							for (int i = 0; i < formats.length; i++) {
								if (formats[i] == Config.outputFormat) {
									currentIndex = (i + 1) % formats.length;
									break;
								}
							}
							Config.outputFormat = formats[currentIndex];
							button.method_25355(class_2561.method_43470("Format: " + Config.outputFormat.name()));
						}
				).method_46434(centerX - buttonWidth/2, currentY, buttonWidth, 20).method_46431();
		this.method_37063(formatCycler);
	}

	/**
	 * The name is copied as typed, even when empty. Each number that fails parseInt keeps its old
	 * value, and any int that parses, such as 0 or -5, is stored as is before persistConfiguration
	 * writes everything and the screen closes.
	 */
	private void applyChanges() {
		// Update configuration with input values
		Config.screenshotFileName = nameInput.method_1882();
		try {
			Config.imageWidth = Integer.parseInt(widthInput.method_1882());
		} catch (NumberFormatException e) {
			// Keep current value
		}
		try {
			Config.imageHeight = Integer.parseInt(heightInput.method_1882());
		} catch (NumberFormatException e) {
			// Keep current value
		}
		try {
			Config.captureCountdown = Integer.parseInt(delayInput.method_1882());
		} catch (NumberFormatException e) {
			// Keep current value
		}

		// Save configuration
		Config.persistConfiguration();

		// Close the screen
		this.method_25419();
	}

	@Override
	public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
		// The parent draws the background and widgets first, so the text stays on top.
		super.method_25394(ctx, mouseX, mouseY, delta);

		// Responsive title positioning
		final int scaledWidth = this.field_22789;
		// For height 480 the title sits at max(8, 30) = 30.
		final int titleY = Math.max(8, this.field_22790 / 16);
		ctx.method_27534(this.field_22793, this.field_22785, scaledWidth / 2, titleY, 0xFFFFFF);

		// Input section labels with responsive positioning
		final int labelX = Math.max(20, scaledWidth / 8);
		// Recomputes startY and spacing with the same formula as method_25426; changing one
		// without the other misaligns labels and fields.
		final int startY = Math.max(20, this.field_22790 / 8);
		final int elementSpacing = Math.max(24, this.field_22790 / 20);

		int currentY = startY;
		// Labels start at max(20, width / 8): for width 854 that is 106, left of the fields, which
		// start at 427 - 125 = 302.
		ctx.method_25303(this.field_22793, "File name template:", labelX, currentY, 0xAAAAAA);
		currentY += elementSpacing + 6;

		ctx.method_25303(this.field_22793, "Output width:", labelX, currentY, 0xAAAAAA);
		currentY += elementSpacing;

		ctx.method_25303(this.field_22793, "Output height:", labelX, currentY, 0xAAAAAA);
		currentY += elementSpacing;

		ctx.method_25303(this.field_22793, "Delay frames:", labelX, currentY, 0xAAAAAA);
	}

	@Override
	public void method_25419() {
		// applyChanges also ends here, so saving and cancelling both go back to parentScreen
		// through method_1507.
		class_310.method_1551().method_1507(parentScreen);
	}

	@Override
	public boolean method_25421() {
		return false;
	}
}
