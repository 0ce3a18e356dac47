// Stand-in for Minecraft 1.16.5's AbstractBlock: the block behaviour the add-on overrides, with the game's defaults.
package net.minecraft.block;

import java.util.function.ToIntFunction;

import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    protected final Material field_149764_J;
    protected final AbstractBlock.Properties field_235684_aB_;

    public AbstractBlock(AbstractBlock.Properties properties) {
        this.field_149764_J = properties.material;
        this.field_235684_aB_ = properties;
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return VoxelShapes.func_197868_b();
    }

    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
    }

    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {
    }

    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return ActionResultType.PASS;
    }

    public void func_196270_a(BlockState state, World world, BlockPos pos, PlayerEntity player) {
    }

    /** onRemove: the block entity goes when its block does. */
    public void func_196243_a_(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        if (((Block) this).hasTileEntity(state) && state.func_177230_c() != newState.func_177230_c()) {
            world.func_175713_t(pos);
        }
    }

    public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction direction) {
        return 0;
    }

    public FluidState func_204507_t(BlockState state) {
        return Fluids.field_204541_a.func_207188_f();
    }

    /** Only the material matters to the stand-in; the other settings are taken and not kept. */
    public static class Properties {
        private final Material material;

        private Properties(Material material) {
            this.material = material;
        }

        public static Properties func_200949_a(Material material, MaterialColor color) {
            return new Properties(material);
        }

        /**
         * Copying properties from a block takes all of that block's settings in the game, but here
         * only its material comes across, so strength, light and the rest of the source block's
         * settings are lost.
         */
        public static Properties func_200950_a(AbstractBlock block) {
            return new Properties(block.field_235684_aB_.material);
        }

        public Properties func_226896_b_() {
            return this;
        }

        public Properties func_200948_a(float destroyTime, float explosionResistance) {
            return this;
        }

        public Properties func_222380_e() {
            return this;
        }

        public Properties func_235838_a_(ToIntFunction<BlockState> lightEmission) {
            return this;
        }
    }
}
