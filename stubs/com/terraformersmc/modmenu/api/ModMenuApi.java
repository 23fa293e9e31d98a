// Stand-in for Mod Menu's ModMenuApi (compiled against, not shipped).
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
	default ConfigScreenFactory<?> getModConfigScreenFactory() {
		return parent -> null;
	}
}
