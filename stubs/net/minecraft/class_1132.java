// Stand-in for Minecraft's IntegratedServer (class_1132): only its world's name. Compiled against, not shipped.
package net.minecraft;

public class class_1132 {
	private final String worldName;

	public class_1132(String worldName) {
		this.worldName = worldName;
	}

	public String method_16898() {
		return worldName;
	}
}
