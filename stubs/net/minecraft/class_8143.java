// Stand-in: game's entity damage packet.
package net.minecraft;

public record class_8143(int comp_1267) {}
