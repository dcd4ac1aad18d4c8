// Stand-in for Minecraft's RenderSystem: no-ops, the renderer is not rebuilt.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

public final class RenderSystem {
    public static void enableBlend() {}

    public static void disableBlend() {}

    public static void defaultBlendFunc() {}

    public static void enableCull() {}

    public static void disableCull() {}

    public static void setShader(Supplier<ShaderInstance> shader) {}
}
