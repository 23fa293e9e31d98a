package dev.privotor.screenie.mixin;

import net.minecraft.class_1041;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor that allows non-hardcoded window sizes.
 */
@Mixin(class_1041.class)
public interface WindowAccessor {
	/**
	 * Each writes the window field named by what follows "set", without calling window methods.
	 */
	@Accessor
	void setWidth(int width);

	@Accessor
	void setHeight(int height);

	@Accessor
	void setFramebufferWidth(int width);

	@Accessor
	void setFramebufferHeight(int height);
}
