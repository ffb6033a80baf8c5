// The example: the host's part, loading the mod and sending it the game's events.
package host;

import com.zalririo.playerdeathsound.mixin.ClientPlayNetworkHandlerMixin;
import com.zalririo.playerdeathsound.neoforge.PlayerDeathSoundNeoForge;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1109;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_8143;
import net.minecraft.client.Minecraft;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Each static method plays one game event against the mod and leaves its effects in the client's
 * recorders. start must run first, because the others go through Minecraft.getInstance() and its
 * level.
 */
public class ExampleHost {

    // The local player, one more per distance (blocks away), then the mod.
    public static PlayerDeathSoundNeoForge start(double... distances) {
        // The local player stands at the origin at height 64 and is always index 0. Each distance
        // d adds a player at (d, 64, 0), d blocks away along x, so start(2, 40) adds players 2 and
        // 40 blocks off. The list is a mutable copy because List.of cannot be added to.
        List<class_742> players = new ArrayList<>(List.of(new class_742(0, 64, 0)));
        for (double distance : distances) players.add(new class_742(distance, 64, 0));
        // Constructing the client stores it as the instance that getInstance returns, so it has to
        // exist before the mod is built.
        new Minecraft(new class_638(players), players.get(0));
        return new PlayerDeathSoundNeoForge();
    }

    // A damage packet, through the mixin as if applied.
    public static void hit(class_742 player) throws ReflectiveOperationException {
        var handler = new ClientPlayNetworkHandlerMixin();
        // Reflection fills the handler's field_3699 with the current level before the damage
        // method runs.
        Field world = handler.getClass().getDeclaredField("field_3699");
        world.setAccessible(true);
        world.set(handler, Minecraft.getInstance().level);
        // The packet carries the player's entity id, and the CallbackInfo is made non-cancellable.
        Method onEntityDamage = handler.getClass().getDeclaredMethod("onEntityDamage", class_8143.class, CallbackInfo.class);
        onEntityDamage.setAccessible(true);
        onEntityDamage.invoke(handler, new class_8143(player.id), new CallbackInfo("onEntityDamage", false));
    }

    // A HUD frame, a tick after the last.
    public static List<class_332.Quad> frame() {
        // A fresh draw context is made on each call, so the result holds only this frame's quads.
        // The partial tick is fixed at 1.
        class_332 context = new class_332();
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(context, () -> 1f));
        return context.quads;
    }

    /**
     * Sets each given player's health to 0 and posts two client ticks. The first tick sees them
     * dead with deathTime unchanged, and the second sees it raised by one.
     */
    public static void kill(List<class_742> players) {
        for (class_742 player : players) player.health = 0;
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        for (class_742 player : players) player.deathTime++;
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        // Each argument is one distance in blocks, and an argument that is not a number throws
        // NumberFormatException.
        start(List.of(args).stream().mapToDouble(Double::parseDouble).toArray());
        Minecraft client = Minecraft.getInstance();
        // Indices 1 to args.length are the other players in argument order, which skips the local
        // player at index 0.
        List<class_742> others = client.level.players().subList(1, args.length + 1);

        for (class_742 player : others) hit(player);
        client.textures.loaded.forEach((id, texture) ->
                System.out.printf("Texture %s loaded: %dx%d%n", id, texture.image().method_4307(), texture.image().method_4323()));
        for (int i = 1; i <= 5; i++) System.out.println("Frame " + i + ": " + frame());

        kill(others);
        for (class_1109 sound : client.sounds.played) System.out.printf("Sound %s at %s%n", sound.sound().id(), sound.pos());
        System.out.println(ModLoadingContext.get().getExtensionPoint(IConfigScreenFactory.class).createScreen(client, null));
    }
}
