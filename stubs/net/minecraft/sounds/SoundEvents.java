// Stand-in for Minecraft's SoundEvents: the UI click, and the two plain events the mod plays (named by their fields).
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final Holder.Reference<SoundEvent> f_12490_ = new Holder.Reference<>(
            new ResourceKey<>(new ResourceLocation("sound_event"), new ResourceLocation("ui.button.click")),
            new SoundEvent(new ResourceLocation("ui.button.click")));
    public static final SoundEvent f_12565_ = new SoundEvent(new ResourceLocation("f_12565_"));
    public static final SoundEvent f_11887_ = new SoundEvent(new ResourceLocation("f_11887_"));
}
