/*
 * Implements the field segment of a morality sensor: a two-half block whose state holds its axis,
 * a rotated flag, a powered flag and which half it is. When a player's box overlaps the thin slab
 * from getFieldShape, the block walks along its axis through same-axis field blocks to an emitter
 * tile entity and reports the player to it. When a neighbour changes, both neighbours along the
 * axis are checked with isValidConnection. A broken chain either asks the reachable emitter to
 * shut down or removes this block and its other half.
 */
package net.bridazo.common.sorted.mss;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.bridazo.common.blocks.DoubleBlock;
import net.bridazo.common.blocks.PortalableBlock;
import net.bridazo.common.sorted.antline.AntlineActivator;
import net.bridazo.core.math.Mat4;
import net.bridazo.core.math.Vec3;
import net.bridazo.core.math.VoxelShapeGroup;

public class MoralitySensorFieldBlock extends DoubleBlock implements AntlineActivator, PortalableBlock {

    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.field_208148_A;
    public static final BooleanProperty ROTATED = BooleanProperty.func_177716_a("rotated");
    /**
     * POWERED is what isAntlineActive reports to Antline.
     */
    public static final BooleanProperty POWERED = BooleanProperty.func_177716_a("powered");

    public MoralitySensorFieldBlock(AbstractBlock.Properties properties) {
        super(properties);
        // Default state is X axis, not rotated, unpowered, lower half.
        this.func_180632_j(this.field_176227_L.func_177621_b()
            .func_206870_a(AXIS, Direction.Axis.X)
            .func_206870_a(ROTATED, false)
            .func_206870_a(POWERED, false)
            .func_206870_a(HALF, DoubleBlockHalf.LOWER)
        );
    }

    @Override
    public boolean isPortalableOnFace(BlockState state, Direction face) {
        return false;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // These four properties are the ones set in the constructor's default state, so the two
        // lists must stay in step.
        builder.func_206894_a(AXIS, ROTATED, POWERED, HALF);
    }

    @Override
    public VoxelShape func_220053_a(
        BlockState state,
        IBlockReader level,
        BlockPos pos,
        ISelectionContext context
    ) {
        // The same shape is returned for every state; player detection uses getFieldShape instead.
        return VoxelShapes.func_197880_a();
    }

    /**
     * Builds a slab 2 units thick (7 to 9 on x, full 0 to 16 on y and z), then turns it to match
     * AXIS and ROTATED.
     */
    public VoxelShape getFieldShape(BlockState state) {
        VoxelShapeGroup group = new VoxelShapeGroup.Builder()
                .add(7d,0,0, 9d,16d,16d)
                .build();

        Direction.Axis axis = state.func_177229_b(AXIS);
        boolean rotated = state.func_177229_b(ROTATED);

        Mat4 matrix = Mat4.identity();
        // Translating by .5, rotating and translating back makes the rotations pivot about that
        // offset rather than the origin.
        matrix.translate(new Vec3(.5));

        // The axis turn is applied before the ROTATED turn; the Z axis gets only the ROTATED turn.
        if (axis == Direction.Axis.X)
            matrix.rotateDeg(Vector3f.field_229181_d_, 90f);
        if (axis == Direction.Axis.Y)
            matrix.rotateDeg(Vector3f.field_229179_b_, 90f);
        if (rotated)
            matrix.rotateDeg(Vector3f.field_229183_f_, 90f);

        matrix.translate(new Vec3(-.5));

        return group.transform(matrix).getShape();
    }

    /**
     * Gives the direction from the lower half to the upper half, which removeSelfAndPair uses to
     * find the other half. For example, axis X with rotated gives SOUTH, and axis Z unrotated
     * gives UP.
     */
    public Direction getUpperDirection(BlockState state) {
        Direction.Axis axis = state.func_177229_b(AXIS);
        boolean rotated = state.func_177229_b(ROTATED);

        if (axis == Direction.Axis.Y)
            return rotated ? Direction.EAST : Direction.SOUTH;
        if (axis == Direction.Axis.X)
            return rotated ? Direction.SOUTH : Direction.UP;

        return rotated ? Direction.EAST : Direction.UP;
    }

    @Override
    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {
        // Returns when the world's field_72995_K flag is set, so detection runs only when it is
        // false.
        if (world.field_72995_K)
            return;

        if (!(entity instanceof PlayerEntity))
            return;

        AxisAlignedBB entityBox = entity.func_174813_aQ();
        VoxelShape fieldShape = this.getFieldShape(state);
        // The slab's bounds, shifted to this block's position, must overlap the player's box;
        // merely touching the block space outside the slab does nothing.
        if (!fieldShape.func_197752_a().func_186670_a(pos).func_72326_a(entityBox))
            return;

        // A null controller means no emitter is reachable, and the player is ignored.
        MoralitySensorEmitterTileEntity controller = this.findController(world, pos, state);
        if (controller != null) {
            controller.onPlayerInside((PlayerEntity)entity);
        }
    }

    /**
     * The positive side is scanned first, so when emitters sit on both sides the positive-side one
     * wins.
     */
    private MoralitySensorEmitterTileEntity findController(World world, BlockPos fieldPos, BlockState fieldState) {
        Direction.Axis axis = fieldState.func_177229_b(AXIS);
        Direction positive = Direction.func_211699_a(axis, Direction.AxisDirection.POSITIVE);
        Direction negative = Direction.func_211699_a(axis, Direction.AxisDirection.NEGATIVE);

        MoralitySensorEmitterTileEntity te = this.scanForController(world, fieldPos, fieldState, positive);
        if (te != null)
            return te;

        return this.scanForController(world, fieldPos, fieldState, negative);
    }

    // Walks along the field in one direction until it reaches an emitter or the field ends
    private MoralitySensorEmitterTileEntity scanForController(World world, BlockPos fieldPos, BlockState fieldState, Direction dir) {
        // Counting starts at 1, so the field block itself is never examined; the walk gives up
        // after MAX_DISTANCE steps.
        for (int dist = 1; dist <= MoralitySensorEmitterTileEntity.MAX_DISTANCE; dist++) {
            BlockPos candidate = fieldPos.func_177967_a(dir, dist);
            BlockState candidateState = world.func_180495_p(candidate);

            if (candidateState.func_177230_c() instanceof MoralitySensorEmitterBlock) {
                // The emitter's tile may be in either of its halves, so it is looked up at the
                // emitter, then one step along the emitter's upper direction, then one step the
                // opposite way.
                MoralitySensorEmitterTileEntity te = this.tileAt(world, candidate);
                if (te != null)
                    return te;

                Direction up = ((MoralitySensorEmitterBlock)candidateState.func_177230_c()).getUpperDirection(candidateState);
                te = this.tileAt(world, candidate.func_177972_a(up));
                if (te != null)
                    return te;

                te = this.tileAt(world, candidate.func_177972_a(up.func_176734_d()));
                if (te != null)
                    return te;

                // An emitter block without a matching tile ends the search; the walk never
                // continues past an emitter.
                return null;
            }

            // Any block that is not a field block, or a field block on another axis, ends the
            // chain with no controller.
            if (!(candidateState.func_177230_c() instanceof MoralitySensorFieldBlock))
                return null;

            if (candidateState.func_177229_b(AXIS) != fieldState.func_177229_b(AXIS))
                return null;
        }

        return null;
    }

    /**
     * Returns null when there is no tile entity or it is of another type.
     */
    private MoralitySensorEmitterTileEntity tileAt(World world, BlockPos pos) {
        TileEntity te = world.func_175625_s(pos);
        return te instanceof MoralitySensorEmitterTileEntity ? (MoralitySensorEmitterTileEntity)te : null;
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos neighborPos, boolean isMoving) {
        if (world.field_72995_K)
            return;

        // The two neighbours lie one step each way along the field's axis.
        Direction facing = Direction.func_211699_a(state.func_177229_b(AXIS), Direction.AxisDirection.POSITIVE);
        BlockState left = world.func_180495_p(pos.func_177972_a(facing));
        BlockState right = world.func_180495_p(pos.func_177972_a(facing.func_176734_d()));

        // A single invalid side is enough to tear the field down.
        if (!this.isValidConnection(state, left, facing)
         || !this.isValidConnection(state, right, facing.func_176734_d())) {
            MoralitySensorEmitterTileEntity controller = this.findController(world, pos, state);
            if (controller != null) {
                controller.shutDownSensorFromBrokenField();
            } else {
                // With no emitter to shut down, this block and its other half are replaced, then
                // world.func_195593_d is called for this position.
                this.removeSelfAndPair(world, pos, state);
                world.func_195593_d(pos, this);
            }
        }
    }

    private void removeSelfAndPair(World world, BlockPos pos, BlockState state) {
        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2);
        Direction up = this.getUpperDirection(state);
        // A lower half's partner lies in the upper direction and an upper half's partner lies
        // opposite to it.
        BlockPos pair = state.func_177229_b(HALF) == DoubleBlockHalf.LOWER ? pos.func_177972_a(up) : pos.func_177972_a(up.func_176734_d());
        // The partner is replaced only if it is still a field block.
        if (world.func_180495_p(pair).func_177230_c() instanceof MoralitySensorFieldBlock) {
            world.func_180501_a(pair, Blocks.field_150350_a.func_176223_P(), 2);
        }
    }

    /**
     * Field neighbours must match this block's AXIS, ROTATED and HALF; direction is used only for
     * emitters.
     */
    public boolean isValidConnection(BlockState state, BlockState neighbor, Direction direction) {
        if (neighbor.func_177230_c() instanceof MoralitySensorFieldBlock) {
            return neighbor.func_177229_b(AXIS) == state.func_177229_b(AXIS)
                && neighbor.func_177229_b(ROTATED) == state.func_177229_b(ROTATED)
                && neighbor.func_177229_b(HALF) == state.func_177229_b(HALF)
            ;
        }
        if (neighbor.func_177230_c() instanceof MoralitySensorEmitterBlock) {
            // The emitter must face back toward this block, match ROTATED and HALF, and be ACTIVE;
            // an inactive emitter counts as a broken connection.
            return neighbor.func_177229_b(MoralitySensorEmitterBlock.FACING) == direction.func_176734_d()
                && neighbor.func_177229_b(MoralitySensorEmitterBlock.ROTATED) == state.func_177229_b(ROTATED)
                && neighbor.func_177229_b(MoralitySensorEmitterBlock.HALF) == state.func_177229_b(HALF)
                && neighbor.func_177229_b(MoralitySensorEmitterBlock.ACTIVE)
            ;
        }
        // Any other block, including air, is an invalid connection.
        return false;
    }

    @Override
    public boolean isAntlineActive(BlockState state) {
        return state.func_177229_b(POWERED);
    }

    @Override
    public Direction getHorsedOn(BlockState state) {
        // DOWN is returned for every state.
        return Direction.DOWN;
    }

    @Override
    public boolean antlineConnectsInDirection(Direction direction, BlockState state) {
        // Antline connects on the four horizontal sides but not up or down.
        return direction.func_176740_k() != Direction.Axis.Y;
    }
}
