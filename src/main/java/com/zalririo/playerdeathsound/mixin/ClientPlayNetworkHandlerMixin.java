/*
 * Injects at the head of onEntityDamage so that, when another player within a distance of 3 of the
 * local player is damaged and flashing is configured, an optional kill sound plays and the flash
 * image is activated. The damaged entity is looked up in the shadowed field_3699 by the packet's
 * entity id. The sound and the flash are queued through client.execute.
 */
package com.zalririo.playerdeathsound.mixin;

import com.zalririo.playerdeathsound.PlayerDeathSound;
import com.zalririo.playerdeathsound.client.render.FlashImageRenderer;
import com.zalririo.playerdeathsound.config.PDSConfig;

import net.minecraft.class_1109;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_8143;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class ClientPlayNetworkHandlerMixin {

    @Shadow private class_638 field_3699;

    @Inject(method = "onEntityDamage", at = @At("HEAD"))
    private void onEntityDamage(@NotNull class_8143 packet, CallbackInfo ci) {
        // These config checks come before the entity lookup, so with flashing disabled each damage
        // packet costs no further work.
        if ( !PDSConfig.flashRandomImageOnDamage || PDSConfig.flashImageDirOrFilePath.isEmpty() ) return;
        class_1297 entity = field_3699.method_8469( packet.comp_1267() );

        if ( entity instanceof class_742 player ) {
            class_310 client = class_310.method_1551();

            // Skips when there is no local player, when the damaged player's method_5667 value
            // equals the local player's, or when it is farther than 3 away.
            if ( client.field_1724 == null || player.method_5667().equals( client.field_1724.method_5667() ) || client.field_1724.method_5739(player) > 3 )
                return;

            // The work is queued rather than done inline. The sound, if enabled, plays at the
            // damaged entity's position before activate reloads and shows the image.
            client.execute(
                    () -> {
                        if (PDSConfig.playKillSound)
                            client.method_1483().method_4873(
                                    new class_1109(
                                            PlayerDeathSound.getSound(true),
                                            class_3419.field_15248,
                                            1f, 1f,
                                            field_3699.field_9229,
                                            entity.method_24515()
                                    )
                            );

                        FlashImageRenderer.activate();
                    }
            );
        }
    }

}
