// Stand-in for Minecraft 1.16.5's OverlayTexture: only what the add-on calls.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    // NO_OVERLAY
    public static final int field_229196_a_ = 655360;
}
