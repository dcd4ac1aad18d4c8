// Stand-in for Otherworld Origins' shapeshift render flag.
package dev.muon.otherworldorigins.client.shapeshift;

public class ShapeshiftRenderHelper {
    private static boolean renderingShapeshiftBody;

    public static void setRenderingShapeshiftBody(boolean rendering) { renderingShapeshiftBody = rendering; }
}
