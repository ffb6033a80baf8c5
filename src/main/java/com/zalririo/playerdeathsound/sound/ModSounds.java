/*
 * Declares the mod's sounds on an Architectury deferred register under the "playerdeathsound"
 * namespace and keeps a supplier for each. Each constant queues one entry while the class
 * initializes, and init() then hands the queued entries to the registry.
 */
package com.zalririo.playerdeathsound.sound;

import com.zalririo.playerdeathsound.PlayerDeathSound;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_3414;
import net.minecraft.class_7924;

public class ModSounds {
    /**
     * Must stay declared above the sound constants, since static fields initialize in source order
     * and registerSound would otherwise find SOUNDS still null.
     */
    public static final DeferredRegister<class_3414> SOUNDS = DeferredRegister.create("playerdeathsound", class_7924.field_41225);

    private static RegistrySupplier<class_3414> registerSound(String id) {
        // The lambda defers building the object until registration runs, and the same id string
        // serves as both the register key and the argument to PlayerDeathSound.id.
        return SOUNDS.register(id, () -> class_3414.method_47908(PlayerDeathSound.id(id)));
    }

    public static final RegistrySupplier<class_3414> DARK_VIPER_DEATH_LONG = registerSound("dark_viper_death_long");
    public static final RegistrySupplier<class_3414> DARK_VIPER_DEATH_SHORT = registerSound("dark_viper_death_short");
    public static final RegistrySupplier<class_3414> DARK_VIPER_KILL_LONG = registerSound("dark_viper_kill_long");
    public static final RegistrySupplier<class_3414> DARK_VIPER_KILL_SHORT = registerSound("dark_viper_kill_short");
    public static final RegistrySupplier<class_3414> WASTED = registerSound("wasted");
    public static final RegistrySupplier<class_3414> FLASHBANG = registerSound("flashbang");
    public static final RegistrySupplier<class_3414> CUSTOM_DEATH = registerSound("custom_death");
    public static final RegistrySupplier<class_3414> CUSTOM_KILL = registerSound("custom_kill");

    public static void init() {
        // Calling init first loads this class, so every constant has already queued its entry
        // before this submits them.
        SOUNDS.register();
    }
}
