// Stand-in: game's client-side player.
package net.minecraft;

public class class_742 extends class_1297 {
    public float health = 20;
    public int deathTime;

    public class_742(double x, double y, double z) { super(x, y, z); }
    public boolean isDeadOrDying() { return health <= 0; }
}
