/*
 * Draws a full-window flash image whose opacity is set to full by activate and then fades every
 * frame until it drops below zero. activate first reloads the texture, and the two methods share
 * only the static alpha value.
 */
package com.zalririo.playerdeathsound.client.render;

import com.zalririo.playerdeathsound.PlayerDeathSound;
import com.zalririo.playerdeathsound.file.FlashImageHandler;

import net.minecraft.class_10799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;
import net.minecraft.class_9848;

public class FlashImageRenderer {

    private static float imgAlpha = 0;

    public static void render(class_332 context, class_9779 ticker) {
        class_310 client = class_310.method_1551();
        if (client.method_1493())
            return;

        if (imgAlpha > 0)
            imgAlpha -= 0.03f * ticker.method_60636();
        if (imgAlpha < 0)
            return;

        // The texture is stretched over the window size as both destination and source size. The
        // color packs white with the alpha scaled to 0–255, so alpha 0.5 gives 127.
        context.method_25291(
                class_10799.field_56883,
                PlayerDeathSound.id("textures/gui/sprites/custom_image_to_flash.png"),
                0, 0,
                0, 0,
                client.method_22683().method_4486(),
                client.method_22683().method_4502(),
                client.method_22683().method_4486(),
                client.method_22683().method_4502(),
                class_9848.method_61330((int) (imgAlpha * 255), 0x00FFFFFF));
    }

    public static void activate() {
        FlashImageHandler.reloadResources();

        // If reloadResources returns early, the flash still runs with whatever texture is already
        // registered under the sprite id.
        imgAlpha = 1;
    }

}
