// Stand-in for Minecraft 1.16.5's RenderTypeLookup (with Forge's additions): only what the add-on calls.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;

public class RenderTypeLookup {
    private static final Map<Block, RenderType> BLOCK_LAYERS = new HashMap<>();

    public static synchronized void setRenderLayer(Block block, RenderType type) {
        BLOCK_LAYERS.put(block, type);
    }

    // Blocks with no entry are in the "solid" layer, which the stand-in has not: false for them
    public static boolean canRenderInLayer(BlockState state, RenderType type) {
        RenderType layer = BLOCK_LAYERS.get(state.func_177230_c());
        return layer != null && layer.equals(type);
    }
}
