// Replaces Architectury's DeferredRegister: register() creates the entries.
package dev.architectury.registry.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.class_2960;

public class DeferredRegister<T> {
    private final Map<Supplier<? extends T>, T> entries = new LinkedHashMap<>();

    /**
     * Both arguments are ignored here, unlike Architectury, which binds the register to that mod
     * and registry.
     */
    public static <T> DeferredRegister<T> create(String modId, class_2960 registry) { return new DeferredRegister<>(); }

    public RegistrySupplier<T> register(String id, Supplier<? extends T> factory) {
        entries.put(factory, null);
        return () -> Objects.requireNonNull(entries.get(factory), id + " is not registered yet");
    }

    /**
     * Each entry is created at once here, whereas Architectury hands the entries to the platform's
     * registration.
     */
    public void register() { entries.replaceAll((factory, entry) -> factory.get()); }
}
