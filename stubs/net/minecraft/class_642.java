// Stand-in for Minecraft's ServerInfo (class_642). Compiled against, not shipped.
package net.minecraft;

public class class_642 {
	public final String field_3752;

	public class_642(String name) {
		field_3752 = name;
	}
}
