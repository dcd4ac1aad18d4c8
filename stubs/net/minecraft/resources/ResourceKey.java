// Stand-in for Minecraft's ResourceKey: a registry's name and a value's id in it.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public ResourceLocation m_135782_() { return location; }
}
