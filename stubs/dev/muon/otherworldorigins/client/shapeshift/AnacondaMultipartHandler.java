// Stand-in for Otherworld Origins' anaconda handler: which entity type is the anaconda.
package dev.muon.otherworldorigins.client.shapeshift;

import net.minecraft.resources.ResourceLocation;

public class AnacondaMultipartHandler {
    public static boolean isAnaconda(ResourceLocation entityTypeId) { return entityTypeId.m_135815_().equals("anaconda"); }
}
