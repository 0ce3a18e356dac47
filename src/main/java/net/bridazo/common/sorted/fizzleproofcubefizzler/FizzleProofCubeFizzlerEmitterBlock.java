/*
 * Defines a two-block-tall fizzler emitter that keeps its facing, half, active and rotated flags
 * in the block state and holds a tile entity only in its lower half. When placed, it faces back
 * toward the player. Its upper-half direction and its shutdown rule both come from the morality
 * sensor emitter's static helpers, which get this block's own ACTIVE property and the fizzle-proof
 * field class. isInsideField lets a box count as inside only while the emitter is active, and then
 * tests it against the field plane drawn through the emitter's own block.
 */
package net.bridazo.common.sorted.fizzleproofcubefizzler;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.bridazo.common.blocks.DoubleBlock;
import net.bridazo.common.sorted.mss.MoralitySensorEmitterBlock;

public class FizzleProofCubeFizzlerEmitterBlock extends DoubleBlock {
	public static final DirectionProperty FACING = BlockStateProperties.field_208155_H;
	public static final BooleanProperty ACTIVE = BooleanProperty.func_177716_a("active");
	public static final BooleanProperty ROTATED = BooleanProperty.func_177716_a("rotated");
	
	public FizzleProofCubeFizzlerEmitterBlock(AbstractBlock.Properties properties)
	{
		super(properties);
		// Every property set here must also be registered in func_206840_a, or setting it on the
		// state throws; HALF comes from DoubleBlock.
		func_180632_j(field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(HALF, DoubleBlockHalf.LOWER).func_206870_a(ACTIVE, false).func_206870_a(ROTATED, false));
	}
	
	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(FACING, HALF, ACTIVE, ROTATED);
	}
	
	@Override
	public Direction getUpperDirection(BlockState state) {
		return MoralitySensorEmitterBlock.upperDirection(state.func_177229_b(FACING).func_176740_k(), state.func_177229_b(ROTATED));
	}
	
	@Nullable
	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// The facing is opposite to the direction the player looks, so a player looking north
		// places an emitter facing south; DoubleBlock's placementState then takes that state along
		// with the context.
		return placementState(func_176223_P().func_206870_a(FACING, context.func_196010_d().func_176734_d()), context);
	}
	
	@Override
	public boolean hasTileEntity(BlockState state) {
		// Only the lower half answers true, so each two-block emitter gets a single tile entity.
		return state.func_177229_b(HALF) == DoubleBlockHalf.LOWER;
	}
	
	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new FizzleProofCubeFizzlerEmitterTileEntity();
	}
	
	@Override
	public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos neighborPos, boolean isMoving) {
		// Any neighbour change rechecks the block in front, using this emitter's own ACTIVE and
		// the fizzle-proof field class as the field to look for.
		MoralitySensorEmitterBlock.turnOffWithoutField(state, world, pos, ACTIVE, FizzleProofCubeFizzlerFieldBlock.class);
	}
	
	public boolean isInsideField(AxisAlignedBB box, BlockPos pos, BlockState state) {
		// An inactive emitter never reports a hit; an active one uses its facing axis as the beam
		// axis, so its plane lines up with the field it feeds.
		return state.func_177229_b(ACTIVE) && FizzleProofCubeFizzlerFieldBlock.isInsideField(box, pos, state.func_177229_b(FACING).func_176740_k(), getUpperDirection(state));
	}
}
