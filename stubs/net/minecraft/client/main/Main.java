// Stand-in for the game's launcher (net.minecraft.client.main.Main) with Fabric Loader's part in it:
// loads the mods named by fabric.mod.json, then plays the player's actions, one a line, from
// standard input. Compiled against, not shipped.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1041;
import net.minecraft.class_1132;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_634;
import net.minecraft.class_642;

public class Main {
	private static final String USAGE = "actions: key CODE | tick [N] | window W H | world NAME | server NAME | leave"
			+ " | mods | type LABEL TEXT | click TEXT | esc";
	private static final class_310 client = class_310.method_1551();
	private static final List<ModMenuApi> modMenuEntrypoints = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		for (int i = 0; i + 1 < args.length; i++) {
			if (args[i].equals("--gameDir")) {
				FabricLoader.gameDir = Path.of(args[i + 1]).toAbsolutePath();
			}
		}
		loadMods();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null; ) {
			act(line);
		}
	}

	/** Calls onInitialize on each "main" entrypoint and keeps the "modmenu" ones. */
	public static void loadMods() throws Exception {
		for (URL modJson : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (Reader reader = new InputStreamReader(modJson.openStream())) {
				JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
				// Only "main" entrypoints run here; Fabric Loader on a client also runs "client"
				// ones.
				for (Object mod : create(entrypoints, "main")) {
					((ModInitializer) mod).onInitialize();
				}
				for (Object api : create(entrypoints, "modmenu")) {
					modMenuEntrypoints.add((ModMenuApi) api);
				}
			}
		}
	}

	private static List<Object> create(JsonObject entrypoints, String key) throws ReflectiveOperationException {
		List<Object> created = new ArrayList<>();
		if (entrypoints != null && entrypoints.has(key)) {
			for (JsonElement name : entrypoints.getAsJsonArray(key)) {
				// Entries must be plain class names with a public no-argument constructor here;
				// Fabric Loader also accepts objects with an adapter and value, and field or
				// method references.
				created.add(Class.forName(name.getAsString()).getConstructor().newInstance());
			}
		}
		return created;
	}

	/** Plays one action, then draws the open screen, if any. */
	public static void act(String line) {
		String[] words = line.trim().split(" ", 2);
		String rest = words.length > 1 ? words[1] : "";
		List<class_339> widgets = client.field_1755 == null ? List.of() : client.field_1755.children();
		try {
			switch (words[0]) {
				case "key" -> class_304.method_1420(Integer.parseInt(rest));
				case "tick" -> {
					for (int i = rest.isEmpty() ? 1 : Integer.parseInt(rest); i > 0; i--) {
						client.method_1574();
						// The game ticks 20 times a second.
						LockSupport.parkNanos(50_000_000);
					}
				}
				case "window" -> {
					String[] size = rest.split(" ");
					class_1041 window = client.method_22683();
					window.field_5182 = window.field_5181 = Integer.parseInt(size[0]);
					window.field_5197 = window.field_5196 = Integer.parseInt(size[1]);
					client.method_1522().method_1234(window.field_5182, window.field_5197);
				}
				case "world" -> enter(new class_1132(rest), null);
				case "server" -> enter(null, new class_642(rest));
				case "leave" -> enter(null, null);
				case "mods" -> {
					for (ModMenuApi api : modMenuEntrypoints) {
						// Unlike Mod Menu, which opens one chosen mod's config screen from its
						// list, this opens each in turn, so the last one stays open.
						client.method_1507(api.getModConfigScreenFactory().create(client.field_1755));
					}
				}
				case "type" -> {
					for (class_339 widget : widgets) {
						String label = widget.method_25369() + " ";
						if (widget instanceof class_342 field && rest.startsWith(label)) {
							field.method_1852(rest.substring(label.length()));
						}
					}
				}
				case "click" -> widgets.stream().filter(widget -> widget instanceof class_4185 && widget.method_25369().toString().startsWith(rest))
						.findFirst().ifPresent(button -> ((class_4185) button).method_25306());
				case "esc" -> {
					if (client.field_1755 != null) {
						client.field_1755.method_25419();
					}
				}
				default -> System.out.println(USAGE);
			}
		} catch (NumberFormatException | IndexOutOfBoundsException e) {
			System.out.println(USAGE);
		}
		if (client.field_1755 != null) {
			client.field_1755.method_25394(new class_332(), 0, 0, 0);
		}
	}

	private static void enter(class_1132 server, class_642 serverEntry) {
		client.server = server;
		client.serverEntry = serverEntry;
		client.networkHandler = server == null && serverEntry == null ? null : new class_634(serverEntry);
	}
}
