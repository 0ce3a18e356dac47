// Stand-in for Minecraft 1.16.5's Entity, with Forge's getPickedResult: position, motion, box and removal; no physics.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class Entity {
    private final EntityType<?> type;
    public World field_70170_p;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public float field_70177_z;
    public float field_70125_A;
    public boolean field_70128_L;
    private double x;
    private double y;
    private double z;
    private Vector3d deltaMovement = new Vector3d(0, 0, 0);
    private AxisAlignedBB bb;
    private final UUID uuid = UUID.randomUUID();
    private Entity vehicle;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
        func_70107_b(0, 0, 0);
    }

    public EntityType<?> func_200600_R() {
        return type;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = type.func_220333_h() / 2.0F;
        this.bb = new AxisAlignedBB(x - w, y, z - w, x + w, y + type.func_220334_j(), z + w);
    }

    public Vector3d func_213303_ch() {
        return new Vector3d(x, y, z);
    }

    public double func_226277_ct_() {
        return x;
    }

    public double func_226283_e_(double scale) {
        return y + type.func_220334_j() * scale;
    }

    public double func_226281_cx_() {
        return z;
    }

    public AxisAlignedBB func_174813_aQ() {
        return bb;
    }

    public Vector3d func_213322_ci() {
        return deltaMovement;
    }

    public void func_213293_j(double x, double y, double z) {
        this.deltaMovement = new Vector3d(x, y, z);
    }

    public boolean func_175149_v() {
        return false;
    }

    /**
     * Riding always succeeds here and only records the vehicle; Minecraft can refuse a vehicle and
     * also adds this entity to the vehicle's passengers.
     */
    public boolean func_184220_m(Entity vehicle) {
        this.vehicle = vehicle;
        return true;
    }

    public boolean func_184218_aH() {
        return vehicle != null;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    /** tick: remembers where the tick starts, moves by the motion, then lets the blocks it is inside act on it. */
    public void func_70071_h_() {
        field_70169_q = x;
        field_70167_r = y;
        field_70166_s = z;
        // Motion is applied with no collision; Minecraft's base tick does not move an entity, and
        // its move method applies the motion against collisions before checking the blocks the
        // entity is inside.
        func_70107_b(x + deltaMovement.field_72450_a, y + deltaMovement.field_72448_b, z + deltaMovement.field_72449_c);
        BlockPos.func_239581_a_(bb.func_186662_g(-0.001D)).forEach(pos -> {
            BlockState state = field_70170_p.func_180495_p(pos);
            state.func_177230_c().func_196262_a(state, field_70170_p, pos, this);
        });
    }

    public ItemStack getPickedResult(RayTraceResult target) {
        return ItemStack.field_190927_a;
    }
}
