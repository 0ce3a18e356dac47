// Stand-in for Minecraft 1.16.5's World: keeps block states, block entities, entities and played sounds; no chunks, no game loop.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class World implements IBlockReader {
    public final boolean field_72995_K;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<PlayerEntity> players = new ArrayList<>();
    /** Every sound played, in order: what a listener would have heard. */
    public final List<PlayedSound> playedSounds = new ArrayList<>();

    public World(boolean isClientSide) {
        this.field_72995_K = isClientSide;
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    public FluidState func_204610_c(BlockPos pos) {
        return func_180495_p(pos).func_204520_s();
    }

    /** setBlock: flag 1 updates the neighbours; block entities come and go with their blocks. */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        pos = pos.func_185334_h();
        BlockState old = func_180495_p(pos);
        if (old.equals(state)) {
            return false;
        }
        blocks.put(pos, state);
        // Only the old block's removal hook runs here, and only on the server; Minecraft also runs
        // the new state's placement hook on the server.
        if (!field_72995_K) {
            old.func_177230_c().func_196243_a_(old, this, pos, state, false);
        }
        if (state.func_177230_c().hasTileEntity(state) && func_175625_s(pos) == null) {
            TileEntity tileEntity = state.func_177230_c().createTileEntity(state, this);
            if (tileEntity != null) {
                tileEntity.func_226984_a_(this, pos);
                blockEntities.put(pos, tileEntity);
            }
        }
        // Other flag bits, such as 2 for sending the change to clients, are ignored here;
        // Minecraft acts on them.
        if ((flags & 1) != 0) {
            func_195593_d(pos, state.func_177230_c());
        }
        return true;
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) {
        return func_180501_a(pos, state, 3);
    }

    /** destroyBlock: what a player breaking the block does to the world. */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        // dropBlock is ignored here and no break effect is made, unlike Minecraft, which shows the
        // break effect and drops the block's items when dropBlock is true.
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    public void func_195593_d(BlockPos pos, Block block) {
        for (Direction direction : Direction.values()) {
            BlockPos neighbor = pos.func_177972_a(direction);
            BlockState state = func_180495_p(neighbor);
            state.func_177230_c().func_220069_a(state, this, neighbor, block, pos, false);
        }
    }

    @Nullable
    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void func_175713_t(BlockPos pos) {
        blockEntities.remove(pos);
    }

    public void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        // The change is only recorded here; Minecraft plays the sound to nearby players other than
        // the given one.
        playedSounds.add(new PlayedSound(pos, sound, pitch));
    }

    public boolean func_217376_c(Entity entity) {
        entities.add(entity);
        if (entity instanceof PlayerEntity) {
            players.add((PlayerEntity) entity);
        }
        return true;
    }

    public List<? extends PlayerEntity> func_217369_A() {
        return players;
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, @Nullable Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (clazz.isInstance(entity) && !entity.field_70128_L && entity.func_174813_aQ().func_72326_a(box)) {
                T cast = clazz.cast(entity);
                if (filter == null || filter.test(cast)) {
                    found.add(cast);
                }
            }
        }
        return found;
    }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> clazz, AxisAlignedBB box) {
        return func_175647_a(clazz, box, entity -> !entity.func_175149_v());
    }

    public List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB box, @Nullable Predicate<? super Entity> filter) {
        return func_175647_a(Entity.class, box, entity -> entity != except && (filter == null || filter.test(entity)));
    }

    /** tick: the server's tick, entities first, then ticking block entities. */
    public void func_72835_b(BooleanSupplier hasTimeLeft) {
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.field_70128_L) {
                entity.func_70071_h_();
            }
        }
        entities.removeIf(entity -> entity.field_70128_L);
        players.removeIf(entity -> entity.field_70128_L);
        for (Map.Entry<BlockPos, TileEntity> entry : new ArrayList<>(blockEntities.entrySet())) {
            if (blockEntities.get(entry.getKey()) == entry.getValue() && entry.getValue() instanceof ITickableTileEntity) {
                ((ITickableTileEntity) entry.getValue()).func_73660_a();
            }
        }
    }

    public static class PlayedSound {
        public final BlockPos pos;
        public final SoundEvent sound;
        public final float pitch;

        PlayedSound(BlockPos pos, SoundEvent sound, float pitch) {
            this.pos = pos;
            this.sound = sound;
            this.pitch = pitch;
        }
    }
}
