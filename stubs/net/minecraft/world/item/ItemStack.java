// Stand-in for Minecraft's ItemStack: an item id and a count, saved to and read from a CompoundTag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(new ResourceLocation("air"), 0);

    public final ResourceLocation item;
    public final int count;

    public ItemStack(ResourceLocation item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Only the count decides emptiness here; the game also treats an air stack as empty.
     */
    public boolean m_41619_() { return count <= 0; }

    public CompoundTag m_41739_(CompoundTag tag) {
        tag.putString("id", item.toString());
        tag.putInt("Count", count);
        return tag;
    }

    public static ItemStack m_41712_(CompoundTag tag) { return new ItemStack(new ResourceLocation(tag.getString("id")), tag.getInt("Count")); }

    @Override
    public String toString() { return count + " " + item.m_135815_(); }
}
