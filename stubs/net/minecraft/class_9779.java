// Stand-in: game's frame tick counter.
package net.minecraft;

public interface class_9779 {
    float method_60636();
}
