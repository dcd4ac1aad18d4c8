// Stand-in for Minecraft's language: the loaded lang files, plus the game's own names that the mod shows.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>(Map.of(
            "attribute.name.generic.max_health", "Max Health",
            "attribute.name.generic.knockback_resistance", "Knockback Resistance",
            "attribute.name.generic.movement_speed", "Speed",
            "attribute.name.generic.attack_damage", "Attack Damage",
            "attribute.name.generic.attack_speed", "Attack Speed",
            "attribute.name.generic.armor", "Armor"));

    /** Adds the translations of one {@code lang/*.json} file. */
    public static void load(InputStream json) {
        TRANSLATIONS.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(json, StandardCharsets.UTF_8),
                new TypeToken<Map<String, String>>() {}.getType()));
    }

    public static String getOrDefault(String key, String fallback) { return TRANSLATIONS.getOrDefault(key, fallback); }
}
