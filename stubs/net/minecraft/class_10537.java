// Stand-in: game's reloadable texture.
package net.minecraft;

public abstract class class_10537 {
    public class_10537(class_2960 id) {}

    public abstract class_10539 method_65809(class_3300 resourceManager);
}
