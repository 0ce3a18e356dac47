/*
 * Spawn-egg item for the fizzle-proof cube, with every value fixed. It places the entity type from
 * EntityInit, reports one translation key for both lookups, shows a literal English name and uses
 * the fizzle-proof tooltip.
 */
package net.selnetor.item;

import java.util.List;

import javax.annotation.Nullable;

import net.selnetor.init.EntityInit;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class FizzleProofCubeItem extends SpawnEggItem {
    public FizzleProofCubeItem(Item.Properties properties) {
        // The base egg gets no entity type and white colours. The type placed comes from the
        // override below and is read from EntityInit on each call.
        super(null, 0xFFFFFF, 0xFFFFFF, properties);
    }

    public final String tooltipName = "cube";

    @Override
    public EntityType<?> func_208076_b(CompoundNBT nbt) {
        return EntityInit.FIZZLE_PROOF_CUBE.get();
    }

    @Override
    public String func_77658_a() {
        return "item.bridazo.fizzle_proof_cube";
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return "item.bridazo.fizzle_proof_cube";
    }

    @Override
    public ITextComponent func_200295_i(ItemStack stack) {
        return new StringTextComponent("Fizzle-Proof Cube");
    }

    @Override
    public void func_77624_a(ItemStack itemStack, @Nullable World world, List<ITextComponent> list, ITooltipFlag flag) {
        FizzleProofCubeTooltip.addTooltip(list);
    }
}
