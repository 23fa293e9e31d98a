/*
 * Drives the config screen through the launcher's scripted actions and checks that Config fields,
 * button labels and the saved properties file follow each click, typed value and exit.
 */
package dev.privotor.screenie;

import static org.junit.jupiter.api.Assertions.*;

import dev.privotor.screenie.config.Config;
import dev.privotor.screenie.config.FileFormat;
import dev.privotor.screenie.gui.ConfigScreen;

import java.nio.file.Files;

import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

class ConfigScreenTest extends GameTest {
	@Test
	void modMenuOpensTheScreenWhoseButtonsChangeConfigAtOnce() throws Exception {
		act("mods", "click Hide Interface", "click Format", "click Format", "click Format");
		assertInstanceOf(ConfigScreen.class, mc.field_1755);
		assertTrue(Config.hideUserInterface);
		assertEquals("Hide Interface: ON", label("Hide"));
		assertEquals(FileFormat.BMP, Config.outputFormat);
		// Esc leaves without applying: the width typed just before stays -1 and no screen stays
		// open, while the earlier button changes have already taken effect.
		act("click Format", "type Image Width 5", "esc");
		assertEquals(FileFormat.PNG, Config.outputFormat);
		assertEquals(-1, Config.imageWidth);
		assertNull(mc.field_1755);
	}

	@Test
	void applyTakesTheParsableFieldsSavesAndReturnsToTheParent() throws Exception {
		act("mods");
		class_437 parent = mc.field_1755;
		// The screen opened by the first mods action is the parent that Apply returns to; the
		// height that is not a number stays -1, while the parsable width and name are applied and
		// written.
		act("mods", "type Image Width 1280", "type Image Height tall", "type Screenshot Name pic", "click Apply");
		assertSame(parent, mc.field_1755);
		assertEquals(1280, Config.imageWidth);
		assertEquals(-1, Config.imageHeight);
		assertTrue(Files.readString(CONFIG_FILE).contains("screenshot_name=pic"));
	}

	private static String label(String prefix) {
		return mc.field_1755.children().stream().map(widget -> widget.method_25369().toString())
				.filter(text -> text.startsWith(prefix)).findFirst().orElseThrow();
	}
}
