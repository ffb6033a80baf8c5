// Stand-in: game's network handler, the mixin's target.
package net.minecraft;

public class class_634 {
    /**
     * This is empty here; the game's version handles the packet.
     */
    public void onEntityDamage(class_8143 packet) {}
}
