// Stand-in: NeoForge's HUD frame event.
package net.neoforged.neoforge.client.event;

import net.minecraft.class_332;
import net.minecraft.class_9779;
import net.neoforged.bus.api.Event;

public abstract class RenderGuiEvent extends Event {
    public static class Post extends RenderGuiEvent {
        private final class_332 guiGraphics;
        private final class_9779 partialTick;

        public Post(class_332 guiGraphics, class_9779 partialTick) { this.guiGraphics = guiGraphics; this.partialTick = partialTick; }

        public class_332 getGuiGraphics() { return guiGraphics; }
        public class_9779 getPartialTick() { return partialTick; }
    }
}
