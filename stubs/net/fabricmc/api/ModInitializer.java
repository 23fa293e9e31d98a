// Stand-in for Fabric Loader's ModInitializer (compiled against, not shipped).
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
