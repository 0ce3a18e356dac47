/*
 * Spawn-egg item shared by the standard cube variants, built from an entity type supplier, a
 * translation key and a fixed display name. The type it places, both description-id lookups, the
 * shown name and the tooltip all come from those three values.
 */
package net.selnetor.item;

import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class AxosCubeItem extends SpawnEggItem {
    private final Supplier<? extends EntityType<?>> entityTypeSupplier;
    private final String descriptionId;
    private final String displayName;

    public AxosCubeItem(Supplier<? extends EntityType<?>> entityTypeSupplier, String descriptionId, String displayName, Item.Properties properties) {
        // The base egg receives no entity type and white colours. The type is instead read from
        // the supplier each time it is requested, after construction.
        super(null, 0xFFFFFF, 0xFFFFFF, properties);
        this.entityTypeSupplier = entityTypeSupplier;
        this.descriptionId = descriptionId;
        this.displayName = displayName;
    }

    @Override
    public EntityType<?> func_208076_b(CompoundNBT nbt) {
        return entityTypeSupplier.get();
    }

    @Override
    public String func_77658_a() {
        return descriptionId;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return descriptionId;
    }

    @Override
    public ITextComponent func_200295_i(ItemStack stack) {
        // A literal text component, so the name shown does not change with language.
        return new StringTextComponent(displayName);
    }

    @Override
    public void func_77624_a(ItemStack itemStack, @Nullable World world, List<ITextComponent> list, ITooltipFlag flag) {
        // The translation key also selects which per-cube tooltip lines appear.
        BasicCubeTooltip.addTooltip(list, descriptionId);
    }
}
