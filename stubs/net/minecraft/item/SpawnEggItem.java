// Stand-in for Minecraft 1.16.5's SpawnEggItem: the game's spawn-egg table, and spawning on use.
package net.minecraft.item;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SpawnEggItem extends Item {
    private static final Map<EntityType<?>, SpawnEggItem> field_195987_b = new IdentityHashMap<>();
    private final EntityType<?> defaultType;

    public SpawnEggItem(EntityType<?> type, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.defaultType = type;
        field_195987_b.put(type, this);
    }

    @Nullable
    public static SpawnEggItem func_200889_b(@Nullable EntityType<?> type) {
        return field_195987_b.get(type);
    }

    public EntityType<?> func_208076_b(@Nullable CompoundNBT nbt) {
        return defaultType;
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        if (world.field_72995_K) {
            return ActionResultType.SUCCESS;
        }
        // The mob always appears one block out from the clicked face here, unlike Minecraft, which
        // also sets a clicked spawner's mob and spawns inside blocks without collision.
        BlockPos pos = context.func_195995_a().func_177972_a(context.func_196000_l());
        Entity entity = func_208076_b(null).func_200721_a(world);
        entity.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
        world.func_217376_c(entity);
        context.func_195996_i().func_190918_g(1);
        return ActionResultType.CONSUME;
    }
}
