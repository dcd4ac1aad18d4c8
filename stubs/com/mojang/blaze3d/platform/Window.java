// Stand-in for Minecraft's window: its gui-scaled size and handle, as the host sets them.
package com.mojang.blaze3d.platform;

public class Window {
    public int guiScaledWidth;
    public int guiScaledHeight;
    public long handle;

    public int m_85445_() { return guiScaledWidth; }

    public int m_85446_() { return guiScaledHeight; }

    public long m_85439_() { return handle; }
}
