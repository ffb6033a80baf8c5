// Stand-in: game client under its Mojang name.
package net.minecraft.client;

import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_742;

public class Minecraft extends class_310 {
    public final class_638 level;
    public final class_742 player;

    public Minecraft(class_638 level, class_742 player) {
        this.level = level;
        this.player = field_1724 = player;
    }

    public static Minecraft getInstance() { return (Minecraft) method_1551(); }
}
