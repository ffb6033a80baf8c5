// Stand-in: game's texture metadata.
package net.minecraft;

public record class_1084(boolean blur, boolean clamp) {}
