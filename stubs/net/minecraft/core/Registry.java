// Stand-in for Minecraft's (mapped) registry: values by id, each held in a Holder.Reference, in order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, Holder.Reference<T>> holders = new LinkedHashMap<>();

    public Registry(ResourceLocation name) { this.name = name; }

    public Holder.Reference<T> register(ResourceLocation id, T value) {
        Holder.Reference<T> holder = new Holder.Reference<>(new ResourceKey<>(name, id), value);
        // A repeated id silently replaces the old holder here; the game's registry rejects
        // duplicate keys.
        holders.put(id, holder);
        return holder;
    }

    public T m_7745_(ResourceLocation id) {
        Holder.Reference<T> holder = holders.get(id);
        return holder == null ? null : holder.m_203334_();
    }

    public Optional<ResourceKey<T>> m_7854_(T value) {
        return m_203611_().filter(holder -> holder.m_203334_() == value).map(Holder.Reference::m_205785_).findFirst();
    }

    public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key) {
        return Optional.ofNullable(holders.get(key.m_135782_()));
    }

    public Stream<Holder.Reference<T>> m_203611_() { return holders.values().stream(); }
}
