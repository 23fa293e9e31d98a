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
	 * Each writes the window field it names, without calling window methods.
	 */
	@Accessor("field_5182")
	void setWidth(int width);

	@Accessor("field_5197")
	void setHeight(int height);

	@Accessor("field_5181")
	void setFramebufferWidth(int width);

	@Accessor("field_5196")
	void setFramebufferHeight(int height);
}
