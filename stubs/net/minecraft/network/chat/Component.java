// Stand-in for Minecraft's Component: literal, translatable and keybind text, resolved by getString().
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;
import net.minecraft.client.KeyMapping;
import net.minecraft.locale.Language;

public interface Component extends FormattedText {
    MutableComponent m_6881_();

    static MutableComponent m_237113_(String text) { return new MutableComponent(() -> text); }

    static MutableComponent m_237119_() { return m_237113_(""); }

    static MutableComponent m_237115_(String key) { return m_237110_(key); }

    static MutableComponent m_264568_(String key, String fallback) {
        return new MutableComponent(() -> Language.getOrDefault(key, fallback));
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(() -> {
            String pattern = Language.getOrDefault(key, key);
            Object[] values = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
            try {
                // Uses String.format here, so any Java conversion works; the game's translations
                // accept only %s-style placeholders.
                return String.format(Locale.ROOT, pattern, values);
            } catch (IllegalFormatException e) {
                return pattern;
            }
        });
    }

    static MutableComponent m_237117_(String keyName) {
        return new MutableComponent(() -> {
            KeyMapping mapping = KeyMapping.ALL.get(keyName);
            return mapping == null ? keyName : mapping.getKey().displayName();
        });
    }
}
