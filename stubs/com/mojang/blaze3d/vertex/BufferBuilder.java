// Stand-in for Minecraft's BufferBuilder: takes vertices and draws nothing.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class BufferBuilder {
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {}

    public BufferBuilder m_252986_(Matrix4f matrix, float x, float y, float z) { return this; }

    public BufferBuilder m_85950_(float red, float green, float blue, float alpha) { return this; }

    public void m_5752_() {}
}
