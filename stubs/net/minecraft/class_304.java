// Stand-in for Minecraft's KeyBinding (class_304). Compiled against, not shipped.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
	private static final List<class_304> KEYS = new ArrayList<>();
	private final int code;
	private int timesPressed;

	public class_304(String translationKey, int code, String category) {
		this.code = code;
		KEYS.add(this);
	}

	/** A press of the key with this GLFW code. */
	public static void method_1420(int code) {
		for (class_304 key : KEYS) {
			if (key.code == code) {
				key.timesPressed++;
			}
		}
	}

	public boolean method_1436() {
		if (timesPressed == 0) {
			return false;
		}
		timesPressed--;
		return true;
	}
}
