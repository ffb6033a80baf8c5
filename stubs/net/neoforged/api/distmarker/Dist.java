// Stand-in: NeoForge's physical sides.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT
}
