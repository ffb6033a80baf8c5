/*
 * Client-only entry point that initialises the shared mod code, exposes its MidnightConfig screen
 * in the mod list, and subscribes to game-bus events. Each tick it looks for other nearby players
 * that have just died and hands them to PlayerDeathSound.onKill, while each finished GUI frame
 * draws the flash image overlay.
 */
package com.zalririo.playerdeathsound.neoforge;

import com.zalririo.playerdeathsound.PlayerDeathSound;
import com.zalririo.playerdeathsound.client.render.FlashImageRenderer;
import com.zalririo.playerdeathsound.config.PDSConfig;

import eu.midnightdust.lib.config.MidnightConfig;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = "playerdeathsound", dist = Dist.CLIENT)
public final class PlayerDeathSoundNeoForge {

	public PlayerDeathSoundNeoForge() {
		PlayerDeathSound.init();
		ModLoadingContext.get().registerExtensionPoint(IConfigScreenFactory.class, () ->
				(client, parent) -> MidnightConfig.getScreen(parent, "playerdeathsound")
		);
		// Registering the instance, not the class, lets the non-static @SubscribeEvent methods
		// below receive events.
		NeoForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void renderGui(RenderGuiEvent.Post event) {
		FlashImageRenderer.render(event.getGuiGraphics(), event.getPartialTick());
	}
	
	@SubscribeEvent
	public void clientTick(ClientTickEvent.Pre event) {
		var client = Minecraft.getInstance();
	
		// Nothing to check while no world or local player exists, such as on the title screen.
		if (client.level == null || client.player == null) return;
		
		client.level.players().forEach(e -> {
			// another player that has just started dying
			// AND IS WITHIN THE CONFIGURED EFFECT DISTANCE
			if (e != client.player && e.isDeadOrDying() && e.deathTime == 0 && client.player.distanceTo(e) <= PDSConfig.effectDistance) {
				PlayerDeathSound.onKill(client, e, client.level);
			}
		});
	}
}
