// Replaces MidnightLib's MidnightConfig: @Entry fields in config/<modid>.json.
package eu.midnightdust.lib.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_437;

public class MidnightConfig {
    /**
     * This Entry has no elements, unlike MidnightLib's, which takes options such as min and max.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Entry {}

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Map<String, Class<?>> configs = new HashMap<>();

    // Reads the file into the entries it names, then writes them all back.
    public static void init(String modid, Class<?> config) {
        configs.put(modid, config);
        Path file = Path.of("config", modid + ".json");
        try {
            JsonObject json = Files.exists(file) ? GSON.fromJson(Files.readString(file), JsonObject.class) : new JsonObject();
            for (Field field : config.getFields())
                if (field.isAnnotationPresent(Entry.class) && json.has(field.getName()))
                    field.set(null, GSON.fromJson(json.get(field.getName()), field.getGenericType()));
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(values(config)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static class_437 getScreen(class_437 parent, String modid) {
        try {
            return new ConfigScreen(parent, values(configs.get(modid)));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> values(Class<?> config) throws IllegalAccessException {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Field field : config.getFields())
            if (field.isAnnotationPresent(Entry.class)) values.put(field.getName(), field.get(null));
        return values;
    }

    // Each entry with its value when opened.
    public static class ConfigScreen extends class_437 {
        public final class_437 parent;
        public final Map<String, Object> entries;

        ConfigScreen(class_437 parent, Map<String, Object> entries) { this.parent = parent; this.entries = entries; }

        @Override
        public String toString() { return "Config screen " + entries; }
    }
}
