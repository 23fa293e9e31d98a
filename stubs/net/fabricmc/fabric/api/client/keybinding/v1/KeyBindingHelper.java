// Stand-in for Fabric API's KeyBindingHelper (compiled against, not shipped).
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
	/** The bindings a mod added to the game's controls. */
	public static final List<class_304> MOD_KEYS = new ArrayList<>();

	public static class_304 registerKeyBinding(class_304 keyBinding) {
		MOD_KEYS.add(keyBinding);
		return keyBinding;
	}
}
