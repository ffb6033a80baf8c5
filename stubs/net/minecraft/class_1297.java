// Stand-in: game's entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private static int nextId;
    public final int id = nextId++;
    private final UUID uuid = UUID.randomUUID();
    /**
     * The position is final here, unlike the game's entities, which move.
     */
    public final double x, y, z;

    public class_1297(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public UUID method_5667() { return uuid; }
    public float method_5739(class_1297 other) { return (float) Math.hypot(x - other.x, Math.hypot(y - other.y, z - other.z)); }
    public float distanceTo(class_1297 other) { return method_5739(other); }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
}
