/*
 * Each factory call builds a new ConfigScreen through its constructor, handing it the parent
 * screen Mod Menu passes in.
 */
package dev.privotor.screenie.gui;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Mod Menu's settings button opens ConfigScreen.
 */
public class ModMenuIntegration implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return ConfigScreen::new;
	}
}
