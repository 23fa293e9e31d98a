// Stand-in for Minecraft's Formatting (class_124). Compiled against, not shipped.
package net.minecraft;

public enum class_124 {
	field_1073
}
