/*
 * Defines the morality sensor emitter, a two-block-tall block placed facing back toward the
 * player, with facing, half, active, powered and rotated flags in its state. Each pair of emitters
 * shares one tile entity. A wrench click finds that tile entity by walking from the clicked
 * emitter along its facing, then toggles the sensor's enabled state, its default powered state or
 * its detection mode, and shows the new value on the action bar. The static helpers upperDirection
 * and turnOffWithoutField are also used by the fizzle-proof fizzler emitter.
 */
package net.bridazo.common.sorted.mss;

import java.util.List;

import javax.annotation.Nullable;

import net.selnetor.init.BlockInit;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.bridazo.common.blocks.DoubleBlock;
import net.bridazo.common.items.WrenchItem;

public class MoralitySensorEmitterBlock extends DoubleBlock {

    public static final DirectionProperty FACING = BlockStateProperties.field_208155_H;
    public static final BooleanProperty ACTIVE = BooleanProperty.func_177716_a("active");
    public static final BooleanProperty POWERED = BooleanProperty.func_177716_a("powered");
    public static final BooleanProperty ROTATED = BooleanProperty.func_177716_a("rotated");

    public MoralitySensorEmitterBlock(AbstractBlock.Properties properties) {
        super(properties);
        this.func_180632_j(this.field_176227_L.func_177621_b()
            .func_206870_a(FACING, Direction.NORTH)
            .func_206870_a(HALF, DoubleBlockHalf.LOWER)
            .func_206870_a(ACTIVE, false)
            .func_206870_a(POWERED, false)
            .func_206870_a(ROTATED, false)
        );
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(FACING, HALF, ACTIVE, POWERED, ROTATED);
    }

    @Override
    public Direction getUpperDirection(BlockState state) {
        return upperDirection(state.func_177229_b(FACING).func_176740_k(), state.func_177229_b(ROTATED));
    }

    // Emitters stand the way their field does, so they share the field block's rule
    public static Direction upperDirection(Direction.Axis axis, boolean rotated) {
        // The field block is fetched from the registry object, so this must only be called after
        // that block is registered; the field's own getUpperDirection then decides, using its
        // default state with the given axis and rotated flag.
        MoralitySensorFieldBlock field = (MoralitySensorFieldBlock) BlockInit.MORALITY_SENSOR_FIELD.get();
        return field.getUpperDirection(field.func_176223_P()
            .func_206870_a(MoralitySensorFieldBlock.AXIS, axis)
            .func_206870_a(MoralitySensorFieldBlock.ROTATED, rotated));
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        return this.placementState(this.func_176223_P().func_206870_a(FACING, context.func_196010_d().func_176734_d()), context);
    }

    // One tile entity per pair: in the lower half of the emitter facing the positive way
    @Override
    public boolean hasTileEntity(BlockState state) {
        // Example: for a pair facing east and west, only the east-facing emitter's lower half
        // holds the tile entity.
        return state.func_177229_b(HALF) == DoubleBlockHalf.LOWER
            && state.func_177229_b(FACING).func_176743_c() == Direction.AxisDirection.POSITIVE;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return MoralitySensorEmitterTileEntity.create();
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        // Only a wrench in the used hand is handled; any other item passes, so the normal use of
        // that item goes on.
        if (!(player.func_184586_b(hand).func_77973_b() instanceof WrenchItem))
            return ActionResultType.PASS;

        // On the client no controller is looked up, so nothing is toggled there, yet both sides
        // still return SUCCESS.
        MoralitySensorEmitterTileEntity controller = world.field_72995_K ? null : this.findController(world, pos, state);
        if (controller != null && player.func_225608_bj_()) {
            // A null result means nothing changed, and then no message is sent.
            Boolean powered = controller.togglePoweredByWrench();
            if (powered != null)
                player.func_146105_b(new StringTextComponent(powered ? "§7Sensor is §cred§7 by default" : "§7Sensor is §agreen§7 by default"), true);
        } else if (controller != null) {
            player.func_146105_b(new StringTextComponent(controller.toggleEnabled() ? "§7Sensor §aenabled" : "§7Sensor §cdisabled"), true);
        }
        return ActionResultType.SUCCESS;
    }

    // Left click with a wrench switches what the sensor detects
    @Override
    public void func_196270_a(BlockState state, World world, BlockPos pos, PlayerEntity player) {
        // This acts only on the server and only with a wrench in the main hand, because a left
        // click has no hand of its own.
        if (world.field_72995_K || !(player.func_184586_b(Hand.MAIN_HAND).func_77973_b() instanceof WrenchItem))
            return;

        MoralitySensorEmitterTileEntity controller = this.findController(world, pos, state);
        if (controller != null)
            player.func_146105_b(new StringTextComponent("§7Sensor detects §6" + controller.toggleDetectionModeByWrench().getDisplayName()), true);
    }

    // The pair's tile entity is in this emitter's lower half or in the one it faces
    private MoralitySensorEmitterTileEntity findController(World world, BlockPos pos, BlockState state) {
        // The search starts from the lower half because tile entities sit only there.
        BlockPos lower = state.func_177229_b(HALF) == DoubleBlockHalf.LOWER ? pos : this.getOtherHalfPos(state, pos);
        // Steps run from 0 to MAX_DISTANCE inclusive along FACING: step 0 is this emitter, which
        // holds the tile entity when it faces a positive way, and later steps walk toward the
        // partner it faces.
        for (int i = 0; i <= MoralitySensorEmitterTileEntity.MAX_DISTANCE; i++) {
            BlockPos candidate = lower.func_177967_a(state.func_177229_b(FACING), i);
            TileEntity te = world.func_175625_s(candidate);
            if (te instanceof MoralitySensorEmitterTileEntity)
                return (MoralitySensorEmitterTileEntity) te;
            // Reaching another emitter block without a tile entity ends the search, so it never
            // reaches past an emitter; step 0 is exempt because it is this emitter itself.
            if (i > 0 && world.func_180495_p(candidate).func_177230_c() instanceof MoralitySensorEmitterBlock)
                return null;
        }
        // Null here means nothing was found within reach, and both callers then do nothing.
        return null;
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos neighborPos, boolean isMoving) {
        turnOffWithoutField(state, world, pos, ACTIVE, MoralitySensorFieldBlock.class);
    }

    // An emitter turns off once neither its field nor the other emitter stands in front of it
    public static void turnOffWithoutField(BlockState state, World world, BlockPos pos, BooleanProperty active, Class<? extends Block> fieldBlock) {
        // Only the block directly in front along FACING counts; an emitter of the same block type
        // counts too, so two emitters facing each other with no gap stay active.
        Block front = world.func_180495_p(pos.func_177972_a(state.func_177229_b(FACING))).func_177230_c();
        // Only an active emitter is changed, so later neighbour updates do nothing once it is off.
        if (state.func_177229_b(active) && !fieldBlock.isInstance(front) && front != state.func_177230_c()) {
            // The cast needs the state's block to be a DoubleBlock, and the given property must
            // belong to that block's state, or reading it above throws.
            DoubleBlock emitter = (DoubleBlock) state.func_177230_c();
            emitter.setBlockStateValue(active, false, state, world, pos);
            // updateAllNeighbors gets the state as it was read before setBlockStateValue switched
            // it off.
            emitter.updateAllNeighbors(world, pos, state);
        }
    }

    @Override
    public void func_190948_a(ItemStack stack, @Nullable IBlockReader world, List<ITextComponent> tooltip, ITooltipFlag flag) {
        // The tooltip lines come from MoralitySensorTooltip alone; the stack, world and flag are
        // not used.
        MoralitySensorTooltip.addTooltip(tooltip);
    }
}
