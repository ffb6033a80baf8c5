// Stand-in: NeoForge's config screen extension point.
package net.neoforged.neoforge.client.gui;

import net.minecraft.class_437;
import net.minecraft.client.Minecraft;

public interface IConfigScreenFactory {
    class_437 createScreen(Minecraft client, class_437 parent);
}
