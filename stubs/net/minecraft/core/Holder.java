// Stand-in for Minecraft's Holder: a registered value with its key (Reference), or a direct one.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T m_203334_();

    boolean m_203633_();

    Optional<ResourceKey<T>> m_203543_();

    /**
     * Here a direct value is a keyless Reference, not the game's separate Direct holder type.
     */
    static <T> Holder<T> direct(T value) { return new Reference<>(null, value); }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> m_205785_() { return key; }

        @Override
        public T m_203334_() { return value; }

        @Override
        public boolean m_203633_() { return value != null; }

        @Override
        public Optional<ResourceKey<T>> m_203543_() { return Optional.ofNullable(key); }
    }
}
