// Stand-in for Minecraft 1.16.5's Blocks: the vanilla blocks the add-on and its tests use.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class Blocks {
    public static final Block field_150350_a = register("air", new Block(AbstractBlock.Properties.func_200949_a(Material.field_151579_a, MaterialColor.field_151660_b)));
    public static final Block field_150348_b = register("stone", new Block(AbstractBlock.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_151665_m).func_200948_a(1.5F, 6.0F)));
    public static final Block field_150355_j = register("water", new Block(AbstractBlock.Properties.func_200949_a(Material.field_151586_h, MaterialColor.field_151660_b)) {
        @Override
        public FluidState func_204507_t(BlockState state) {
            // This always gives the same fluid state, whatever the block state; Minecraft's water
            // picks the fluid state from the block's level property.
            return Fluids.field_204546_a.func_207188_f();
        }
    });
    public static final Block field_150451_bX = register("redstone_block", new Block(AbstractBlock.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_151665_m)) {
        @Override
        public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction direction) {
            return 15;
        }
    });

    private static Block register(String name, Block block) {
        block.setRegistryName(new ResourceLocation("minecraft", name));
        return block;
    }
}
