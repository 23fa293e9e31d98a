/*
 * Exercises the screenshot key end to end: key 74 starts a capture counted down in ticks, the
 * capture listeners get the framebuffer size, and the file, named from the pattern and the current
 * world, is saved, announced to save listeners and then reported in chat.
 */
package dev.privotor.screenie;

import static org.junit.jupiter.api.Assertions.*;

import dev.privotor.screenie.capture.FramebufferWriter;
import dev.privotor.screenie.config.Config;
import dev.privotor.screenie.config.FileFormat;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1011;
import net.minecraft.class_2561;

import org.junit.jupiter.api.Test;

class ScreenshotTest extends GameTest {
	@Test
	void pressingJSavesTheFramebufferUnderTheWorldsNameAndAnnouncesIt() throws Exception {
		assertTrue(KeyBindingHelper.MOD_KEYS.contains(Screenie.getKeybind()));
		Config.screenshotFileName = "%world%_shot";
		// With a countdown of 3, three ticks after the press leave the capture pending; the next
		// tick issues it.
		act("world Meadow", "key 74", "tick 3");
		assertTrue(Screenie.isCapturing());
		act("tick");
		assertFalse(Screenie.isCapturing());
		assertEquals(List.of("capture 854x480", "saved Meadow_shot.png"), events);
		assertEquals(480, ImageIO.read(SCREENSHOTS.resolve("Meadow_shot.png").toFile()).getHeight());
		act("tick");
		List<class_2561> chat = mc.field_1705.method_1743().messages;
		assertEquals("screenshot.success [Meadow_shot.png]", chat.get(chat.size() - 1).toString());

		// A second press during the capture starts nothing.
		act("key 74", "tick", "key 74", "tick 3");
		assertFalse(Screenie.isCapturing());
		// The second capture finds Meadow_shot.png taken and saves under a _2 suffix instead of
		// overwriting it.
		assertEquals(List.of(Path.of("Meadow_shot.png"), Path.of("Meadow_shot_2.png")), screenshots());
	}

	@Test
	void withoutAWorldTheNameComesFromTheServerOrIsNoWorld() throws Exception {
		Config.screenshotFileName = "%world%";
		// With a joined server and no local world the server's name is used; after leaving,
		// %world% becomes no_world.
		act("server Hub", "key 74", "tick 4", "leave", "key 74", "tick 4");
		assertEquals(List.of(Path.of("Hub.png"), Path.of("no_world.png")), screenshots());
	}

	@Test
	void hideUiHidesTheHudUntilTheCaptureIsIssued() throws Exception {
		Config.hideUserInterface = true;
		act("key 74", "tick");
		// The HUD-hidden option is set from the first tick of the countdown and cleared once the
		// capture is issued.
		assertTrue(mc.field_1690.field_1842);
		act("tick 3");
		assertFalse(mc.field_1690.field_1842);
	}

	@Test
	void otherFormatsAreWrittenFromAPixelCopyUnderTheirExtension() throws Exception {
		Config.outputFormat = FileFormat.BMP;
		act("key 74", "tick 4");
		Path file = SCREENSHOTS.resolve("shot.bmp");
		// The file starts with the BMP signature and keeps the framebuffer's colour at a sample
		// pixel, although the image's own writer always encodes PNG.
		assertTrue(new String(Files.readAllBytes(file)).startsWith("BM"));
		BufferedImage image = ImageIO.read(file.toFile());
		assertEquals(mc.method_1522().pixel(5, 70), image.getRGB(5, 70));
	}

	@Test
	void withSavingOffOnlyTheCaptureListenersRun() throws Exception {
		Config.enableFileSaving = false;
		act("key 74", "tick 4");
		assertEquals(List.of("capture 854x480"), events);
		assertEquals(List.of(), screenshots());
	}

	@Test
	void aFailedWriteSkipsTheSaveEvent() {
		try (class_1011 image = new class_1011(2, 2, false)) {
			// Writing into a folder that does not exist throws and no save listener runs.
			assertThrows(IOException.class, () -> FramebufferWriter.write(image, GAME_DIR.resolve("missing/shot.png")));
		}
		assertEquals(List.of(), events);
	}
}
