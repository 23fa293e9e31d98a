// Stand-in for Minecraft's Text (class_2561), with no language files. Compiled against, not shipped.
package net.minecraft;

public interface class_2561 {
	static class_5250 method_43470(String text) {
		return new class_5250(text);
	}

	static class_5250 method_43469(String key, Object... args) {
		return new class_5250(key, args);
	}
}
