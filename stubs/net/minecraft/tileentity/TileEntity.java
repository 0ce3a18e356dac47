// Stand-in for Minecraft 1.16.5's TileEntity: only what the add-on calls.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
    protected World field_145850_b;
    protected BlockPos field_174879_c = new BlockPos(0, 0, 0);

    public TileEntity(TileEntityType<?> type) {
    }

    public void func_226984_a_(World world, BlockPos pos) {
        this.field_145850_b = world;
        this.field_174879_c = pos.func_185334_h();
    }

    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    public BlockState func_195044_w() {
        return field_145850_b.func_180495_p(field_174879_c);
    }

    /**
     * Empty here, unlike Minecraft, where it marks the chunk for saving.
     */
    public void func_70296_d() {
    }

    /**
     * Writes no id here, unlike Minecraft.
     */
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        nbt.func_74768_a("x", field_174879_c.func_177958_n());
        nbt.func_74768_a("y", field_174879_c.func_177956_o());
        nbt.func_74768_a("z", field_174879_c.func_177952_p());
        return nbt;
    }

    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        this.field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
    }
}
