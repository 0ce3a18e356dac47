/*
 * Each tick, an emitter looks up to MAX_DISTANCE blocks ahead for a matching emitter that faces
 * it, checking both levels of the two-block-tall pair. It then switches the field between the two
 * emitters on or off. If indicators stand beside either emitter, the field follows whether all of
 * them are activated; if there are none, the field is turned on. Switching fills or clears the
 * two-high column of field blocks, plays a sound halfway along, sets ACTIVE on both emitters and
 * updates their neighbours.
 */
package net.bridazo.common.sorted.fizzleproofcubefizzler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.selnetor.init.BlockInit;
import net.selnetor.init.TileEntityTypeInit;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.world.World;
import net.bridazo.common.sorted.antline.indicator.IndicatorActivated;
import net.bridazo.common.sorted.antline.indicator.IndicatorInfo;
import net.bridazo.core.init.SoundInit;
import net.bridazo.core.util.ModUtil;

public class FizzleProofCubeFizzlerEmitterTileEntity extends TileEntity implements ITickableTileEntity, IndicatorActivated {
	/**
	 * The partner may be at most 16 blocks ahead, so a field is at most 15 blocks long.
	 */
	public static final int MAX_DISTANCE = 16;
	
	public FizzleProofCubeFizzlerEmitterTileEntity()
	{
		super(TileEntityTypeInit.FIZZLE_PROOF_CUBE_FIZZLER_EMITTER.get());
	}
	
	@Override
	public void func_73660_a() {
		handleAntlineActivation();
	}
	
	private void handleAntlineActivation() {
		World world = field_145850_b;
		BlockState state = func_195044_w();
		BlockPos pos = func_174877_v();
		// The on/off state lives in the block state's ACTIVE property, not in this tile entity.
		boolean activated = state.func_177229_b(FizzleProofCubeFizzlerEmitterBlock.ACTIVE);
		Direction facing = state.func_177229_b(FizzleProofCubeFizzlerEmitterBlock.FACING);
		Direction upDirection = ((FizzleProofCubeFizzlerEmitterBlock) state.func_177230_c()).getUpperDirection(state);
		int distance = distanceToOtherSide(facing, upDirection);
		// With no valid partner or a blocked path, nothing changes, not even an active field.
		if(distance == 0) return;
		BlockPos otherFizzlerPos = pos.func_177967_a(facing, distance);
		List<BlockPos> indicatorPositions = getIndicatorPositions(state, world, pos);
		// The indicators of both emitters are pooled, so every indicator on either side must be
		// activated. A nonzero distance means the lower block at that position is an emitter,
		// which makes the cast in getIndicatorPositions hold.
		indicatorPositions.addAll(getIndicatorPositions(world.func_180495_p(otherFizzlerPos), world, otherFizzlerPos));
		IndicatorInfo indicatorInfo = IndicatorActivated.checkPositions(world, indicatorPositions);
		if(indicatorInfo.hasIndicators) {
			// setActive runs only when the state differs, so blocks and sound are not redone every
			// tick.
			if(indicatorInfo.allIndicatorsActivated != activated) {
				setActive(indicatorInfo.allIndicatorsActivated, distance, facing, upDirection);
			}
			return;
		}
		// With no indicators the field can only be switched on here, never off.
		if(!activated) {
			setActive(true, distance, facing, upDirection);
		}
	}
	
	public void setActive(boolean active, int distance, Direction facing, Direction upDirection) {
		if(distance > 0)
		{
			setField(active, distance, facing, upDirection);
			BlockPos oppositeEmitterPos = func_174877_v().func_177967_a(facing, distance);
			BlockState oppositeEmitterState = field_145850_b.func_180495_p(oppositeEmitterPos);
			SoundEvent soundEvent = active ? SoundInit.FIZZLER_ACTIVATE.get() : SoundInit.FIZZLER_DEACTIVATE.get();
			// Blends the random pitch toward 1: a random pitch of 0.7 gives (0.7 + 2) / 3 = 0.9.
			float pitch = (ModUtil.randomSoundPitch() + 2f) / 3f;
			// Integer halving puts the sound at the midpoint, for example 2 blocks ahead when
			// distance is 5. The steps after it set ACTIVE on both emitters and then update the
			// neighbours of each.
			field_145850_b.func_184133_a(null, func_174877_v().func_177967_a(facing, distance / 2), soundEvent, SoundCategory.BLOCKS, 1, pitch);
			((FizzleProofCubeFizzlerEmitterBlock) oppositeEmitterState.func_177230_c()).setBlockStateValue(FizzleProofCubeFizzlerEmitterBlock.ACTIVE, active, oppositeEmitterState, field_145850_b, oppositeEmitterPos);
			((FizzleProofCubeFizzlerEmitterBlock) func_195044_w().func_177230_c()).setBlockStateValue(FizzleProofCubeFizzlerEmitterBlock.ACTIVE, active, func_195044_w(), field_145850_b, func_174877_v());
			((FizzleProofCubeFizzlerEmitterBlock) oppositeEmitterState.func_177230_c()).updateAllNeighbors(field_145850_b, oppositeEmitterPos, oppositeEmitterState);
			((FizzleProofCubeFizzlerEmitterBlock) func_195044_w().func_177230_c()).updateAllNeighbors(field_145850_b, func_174877_v(), func_195044_w());
		}
	}
	
	/**
	 * Fills or clears positions 1 to distance - 1 so the emitters themselves are left alone. For
	 * distance 4, that is positions 1, 2 and 3 plus the block above each along upDirection. Flag 2
	 * sends the change to clients.
	 */
	public void setField(boolean active, int distance, Direction facing, Direction upDirection) {
		boolean rotated = func_195044_w().func_177229_b(FizzleProofCubeFizzlerEmitterBlock.ROTATED);
		for(int i = 1; i < distance; i++)
			if(active)
			{
				// The field copies ROTATED from this emitter and takes its AXIS from the facing
				// axis, which is the axis isBlockingField expects later.
				BlockState fizzlerField = BlockInit.FIZZLE_PROOF_CUBE_FIZZLER_FIELD.get().func_176223_P().func_206870_a(FizzleProofCubeFizzlerFieldBlock.ROTATED, rotated).func_206870_a(FizzleProofCubeFizzlerFieldBlock.AXIS, facing.func_176740_k());
				field_145850_b.func_180501_a(func_174877_v().func_177967_a(facing, i), fizzlerField, 2);
				field_145850_b.func_180501_a(func_174877_v().func_177967_a(facing, i).func_177972_a(upDirection), fizzlerField.func_206870_a(FizzleProofCubeFizzlerFieldBlock.HALF, DoubleBlockHalf.UPPER), 2);
			}
			else
			{
				// Clearing sets air on both levels without checking what is there.
				field_145850_b.func_180501_a(func_174877_v().func_177967_a(facing, i), Blocks.field_150350_a.func_176223_P(), 2);
				field_145850_b.func_180501_a(func_174877_v().func_177967_a(facing, i).func_177972_a(upDirection), Blocks.field_150350_a.func_176223_P(), 2);
			}
	}
	
	/**
	 * checks the distance to the other side of the fizzler (0 if there is no valid field)
	 */
	public int distanceToOtherSide(Direction direction, Direction upDirection) {
		// The partner test runs before the blocking test, so a matching emitter is accepted before
		// it can be rejected as an obstacle.
		for(int i = 1; i <= MAX_DISTANCE; i++) {
			BlockState lowerState = field_145850_b.func_180495_p(func_174877_v().func_177967_a(direction, i));
			BlockState upperState = field_145850_b.func_180495_p(func_174877_v().func_177967_a(direction, i).func_177972_a(upDirection));
			if(isOtherSide(lowerState, direction, false) && isOtherSide(upperState, direction, true))
				// if the first detected fizzler emitter
				return i;
			if(isBlockingField(lowerState, direction, false) || isBlockingField(upperState, direction, true))
				// if anything blocks the path but isn't a fizzler emitter
				return 0;
		}
		return 0;
	}
	
	/**
	 * is a block that can't be replaced
	 * is a field on the wrong axis or the wrong half
	 */
	public boolean isBlockingField(BlockState state, Direction direction, boolean upper) {
		// A field block on the same axis and the matching half is passable, so an existing field
		// does not stop the scan.
		if(state.func_177230_c() instanceof FizzleProofCubeFizzlerFieldBlock)
		{
			return state.func_177229_b(FizzleProofCubeFizzlerFieldBlock.AXIS) != direction.func_176740_k() ||
					upper != (state.func_177229_b(FizzleProofCubeFizzlerFieldBlock.HALF) == DoubleBlockHalf.UPPER);
		}
		// Any other block lets the scan through only if its material is replaceable.
		return !state.func_185904_a().func_76222_j();
	}
	
	public boolean isOtherSide(BlockState state, Direction direction, boolean upper) {
		if(state.func_177230_c() instanceof FizzleProofCubeFizzlerEmitterBlock) {
			// The partner must face back toward this emitter, with its HALF matching the level
			// being checked.
			return state.func_177229_b(FizzleProofCubeFizzlerEmitterBlock.FACING) == direction.func_176734_d() &&
					(upper == (state.func_177229_b(FizzleProofCubeFizzlerEmitterBlock.HALF) == DoubleBlockHalf.UPPER));
		}
		return false;
	}
	
	/**
	 * The side direction is up × backwards. For example, up = UP (0,1,0) and backwards = SOUTH
	 * (0,0,1) give (1,0,0) = EAST. The list holds eight positions: both sides of the emitter and
	 * both sides one step behind it, each at the lower and upper level. It is an ArrayList so
	 * callers can add to it.
	 */
	public List<BlockPos> getIndicatorPositions(BlockState state, World world, BlockPos pos) {
		Direction up = ((FizzleProofCubeFizzlerEmitterBlock) state.func_177230_c()).getUpperDirection(state);
		Direction backwards = state.func_177229_b(FizzleProofCubeFizzlerEmitterBlock.FACING).func_176734_d();
		Vector3i crossProduct = up.func_176730_m().func_177955_d(backwards.func_176730_m());
		Direction side = Direction.func_218383_a(crossProduct.func_177958_n(), crossProduct.func_177956_o(), crossProduct.func_177952_p());
		return new ArrayList<>(Arrays.asList(
				pos.func_177972_a(side), pos.func_177972_a(side).func_177972_a(up),
				pos.func_177972_a(side.func_176734_d()), pos.func_177972_a(side.func_176734_d()).func_177972_a(up),
				pos.func_177972_a(backwards).func_177972_a(side), pos.func_177972_a(backwards).func_177972_a(side).func_177972_a(up),
				pos.func_177972_a(backwards).func_177972_a(side.func_176734_d()), pos.func_177972_a(backwards).func_177972_a(side.func_176734_d()).func_177972_a(up)));
	}
}
