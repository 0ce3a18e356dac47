// Stand-in for Minecraft 1.16.5's LightTexture: only the packed light helpers.
package net.minecraft.client.renderer;

public class LightTexture {
    // block: the block light of a packed light value
    public static int func_228450_a_(int packed) {
        return packed >> 4 & 0xFFFF;
    }

    // sky: the sky light of a packed light value
    public static int func_228454_b_(int packed) {
        return packed >> 20 & 0xFFFF;
    }

    // pack: block and sky light into one value
    public static int func_228451_a_(int block, int sky) {
        return block << 4 | sky << 20;
    }
}
