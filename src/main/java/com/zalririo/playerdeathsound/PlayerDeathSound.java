/*
 * init registers the config class with MidnightConfig and then the sounds, and id builds
 * identifiers in the mod's namespace. getSound maps the configured PDSConfig.sound onto a
 * ModSounds supplier and reads the sound from it. onKill plays the kill variant of that sound at
 * the killed player's block, but only while playKillSound is on.
 */
package com.zalririo.playerdeathsound;

import com.zalririo.playerdeathsound.config.PDSConfig;
import com.zalririo.playerdeathsound.sound.ModSounds;

import eu.midnightdust.lib.config.MidnightConfig;

import net.minecraft.class_1109;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_638;
import net.minecraft.class_742;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlayerDeathSound {

    public static final String MOD_ID = "playerdeathsound";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static void init() {
        MidnightConfig.init(MOD_ID, PDSConfig.class);
        ModSounds.init();
    }

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    // The configured sound, as its kill or its death variant where it has both.
    public static class_3414 getSound(boolean kill) {
        // Each case yields a supplier, and get() is applied to the chosen one. WASTED and
        // FLASHBANG have a single variant, so kill is ignored for them. For example, CUSTOM with
        // kill false gives CUSTOM_DEATH.
        return (switch (PDSConfig.sound) {
            case DARK_VIPER_LONG -> kill ? ModSounds.DARK_VIPER_KILL_LONG : ModSounds.DARK_VIPER_DEATH_LONG;
            case DARK_VIPER_SHORT -> kill ? ModSounds.DARK_VIPER_KILL_SHORT : ModSounds.DARK_VIPER_DEATH_SHORT;
            case WASTED -> ModSounds.WASTED;
            case FLASHBANG -> ModSounds.FLASHBANG;
            case CUSTOM -> kill ? ModSounds.CUSTOM_KILL : ModSounds.CUSTOM_DEATH;
        }).get();
    }

    public static void onKill(class_310 client, class_742 player, class_638 level) {
        // The sound plays at the block position from method_24515, with volume and pitch 1 and the
        // level's random source field_9229.
        if (PDSConfig.playKillSound)
            client.method_1483().method_4873(new class_1109(getSound(true), class_3419.field_15248, 1f, 1f, level.field_9229, player.method_24515()));
    }

}
