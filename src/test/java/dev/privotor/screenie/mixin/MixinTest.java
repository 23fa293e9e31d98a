/*
 * Checks the mixin handlers by calling them with hand-built callback objects, and checks
 * screenie.mixins.json against the classes it lists. Window size getters are fed the real value
 * and read back whatever the handler left; the screenshot handler is checked for cancelling and
 * starting a capture; the class files are read with ASM to find each mixin's target and match its
 * injected methods and accessor fields.
 */
package dev.privotor.screenie.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.privotor.screenie.GameTest;
import dev.privotor.screenie.Screenie;
import dev.privotor.screenie.config.Config;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Nothing weaves mixins here, so their handlers are called as the woven game would call them.
 */
class MixinTest extends GameTest {
	private static void handle(Class<?> mixin, String handler, CallbackInfo callback) throws Exception {
		// The handler is found by the callback's runtime class, so a CallbackInfoReturnable only
		// matches handlers declared with that exact parameter type.
		Method method = mixin.getDeclaredMethod(handler, callback.getClass());
		method.setAccessible(true);
		// A fresh instance is passed even for static handlers, where Method.invoke ignores the
		// receiver.
		method.invoke(mixin.getConstructor().newInstance(), callback);
	}

	private static int getter(String handler, String getter, int real) throws Exception {
		// The third argument is the getter's real return value, which stays the result unless the
		// handler sets another.
		CallbackInfoReturnable<Integer> cir = new CallbackInfoReturnable<>(getter, true, real);
		handle(MixinWindow.class, handler, cir);
		return cir.getReturnValue();
	}

	@Test
	void windowGettersGiveTheConfiguredSizeOnlyWhileCapturingWithTrackingOff() throws Exception {
		Config.imageWidth = 1920;
		Config.imageHeight = 1080;
		assertEquals(854, getter("scaleWidth", "method_4480", 854));
		Screenie.beginCapture();
		assertEquals(1920, getter("scaleWidth", "method_4480", 854));
		assertEquals(1080, getter("scaleHeight", "method_4507", 480));
		// GUI units, at a GUI scale of 2
		assertEquals(960, getter("scaleWidth", "method_4486", 427));
		assertEquals(540, getter("scaleHeight", "method_4502", 240));
		// A width of 0 is not used as an override, so the real width comes back even during the
		// capture.
		Config.imageWidth = 0;
		assertEquals(854, getter("scaleWidth", "method_4480", 854));
		// Four ticks let the started capture finish so it does not carry into the next test.
		act("tick 4");
	}

	@Test
	void trackingNeverOverridesAndSavesTheNewSizeAtMostOnceIn2Seconds() throws Exception {
		Config.dynamicWindowTracking = true;
		Screenie.beginCapture();
		// With tracking on, the real size passes through unchanged and is copied into Config
		// instead.
		assertEquals(1000, getter("scaleWidth", "method_4480", 1000));
		assertEquals(700, getter("scaleHeight", "method_4507", 700));
		// Scaled getters copy nothing
		assertEquals(500, getter("scaleWidth", "method_4486", 500));
		assertEquals(350, getter("scaleHeight", "method_4502", 350));
		assertEquals(1000, Config.imageWidth);
		assertEquals(700, Config.imageHeight);
		String saved = Files.readString(CONFIG_FILE);
		// Only the width reaches the file: the height copied right after it is not written yet, as
		// saves happen at most once in 2 seconds.
		assertTrue(saved.contains("img_width=1000") && saved.contains("img_height=-1"));
		act("tick 4");
	}

	@Test
	void replaceDefaultTakesOverTheGamesScreenshotOnlyWhenOn() throws Exception {
		CallbackInfo off = new CallbackInfo("method_1659", true);
		handle(MixinScreenshotRecorder.class, "replaceScreenshot", off);
		assertFalse(off.isCancelled() || Screenie.isCapturing());
		Config.replaceDefaultScreenshot = true;
		CallbackInfo on = new CallbackInfo("method_1659", true);
		handle(MixinScreenshotRecorder.class, "replaceScreenshot", on);
		assertTrue(on.isCancelled() && Screenie.isCapturing());
		act("tick 4");
	}

	@Test
	void mixinsAreListedAndNameTheGamesMembers() throws Exception {
		JsonObject config;
		try (Reader reader = new InputStreamReader(getClass().getResourceAsStream("/screenie.mixins.json"))) {
			config = JsonParser.parseReader(reader).getAsJsonObject();
		}
		List<String> listed = new ArrayList<>();
		for (JsonElement name : config.getAsJsonArray("client")) {
			Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
			ClassNode node = new ClassNode();
			new ClassReader(mixin.getName()).accept(node, 0);
			// The @Mixin annotation is kept in the class file only: its value is the target.
			Type target = ((List<Type>) node.invisibleAnnotations.get(0).values.get(1)).get(0);
			Class<?> game = Class.forName(target.getClassName());
			for (Method handler : mixin.getDeclaredMethods()) {
				Inject inject = handler.getAnnotation(Inject.class);
				Accessor accessor = handler.getAnnotation(Accessor.class);
				for (String method : inject == null ? new String[0] : inject.method()) {
					assertTrue(Arrays.stream(game.getDeclaredMethods()).anyMatch(m -> m.getName().equals(method)), method);
				}
				if (accessor != null) {
					// Each injected name must be a method the target declares, matched by name
					// only, and each accessor must name an int field of the target.
					assertEquals(int.class, game.getDeclaredField(accessor.value()).getType());
				}
			}
			listed.add(mixin.getSimpleName());
		}
		// The order of names in the json file is checked as well as which mixins it lists.
		assertEquals(List.of("MixinWindow", "WindowAccessor", "MixinScreenshotRecorder"), listed);
	}
}
