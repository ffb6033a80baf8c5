// Stand-in: game's texture contents.
package net.minecraft;

public record class_10539(class_1011 image, class_1084 metadata) {}
