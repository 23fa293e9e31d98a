// Stand-in for Minecraft's TextRenderer (class_327). Compiled against, not shipped.
package net.minecraft;

public class class_327 {
}
