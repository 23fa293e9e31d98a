// Stand-in for Minecraft's ClickEvent (class_2558). Compiled against, not shipped.
package net.minecraft;

public interface class_2558 {
	class_2559 method_10845();

	enum class_2559 {
		field_11746
	}
}
