/*
 * MidnightConfig loads these entries by field name, and the initializers stay as the values for
 * any key the file leaves out. The Sound constants are the cases that PlayerDeathSound.getSound
 * switches on.
 */
package com.zalririo.playerdeathsound.config;

import eu.midnightdust.lib.config.MidnightConfig;

public class PDSConfig extends MidnightConfig {

    public enum Sound {
        DARK_VIPER_LONG, DARK_VIPER_SHORT, WASTED, FLASHBANG, CUSTOM
    }

    @Entry public static boolean playKillSound = true;
    @Entry public static Sound sound = Sound.DARK_VIPER_LONG;
    @Entry public static boolean flashRandomImageOnDamage = false;
    @Entry public static String flashImageDirOrFilePath = "";
    @Entry public static int effectDistance = 32; // blocks

}
