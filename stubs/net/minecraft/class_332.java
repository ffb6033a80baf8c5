// Stand-in: game's draw context; keeps what it draws.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Quad(class_2960 texture, int width, int height, int alpha) {}

    public final List<Quad> quads = new ArrayList<>();

    /**
     * Only records the texture, the size and the top colour byte, and draws nothing.
     */
    public void method_25291(String pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight, int colour) {
        quads.add(new Quad(texture, width, height, colour >>> 24));
    }
}
