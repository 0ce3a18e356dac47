// Stand-in for Minecraft 1.16.5's Item: only what the add-on calls.
package net.minecraft.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
    private final ItemGroup category;
    private final int maxStackSize;

    public Item(Item.Properties properties) {
        this.category = properties.category;
        this.maxStackSize = properties.maxStackSize;
    }

    public ItemGroup func_77640_w() {
        return category;
    }

    public int func_77639_j() {
        return maxStackSize;
    }

    public String func_77658_a() {
        return "item." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a();
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    /**
     * Gives the translation key itself as literal text in this stub, unlike Minecraft, which wraps
     * it in a TranslationTextComponent so the client shows the translated name.
     */
    public ITextComponent func_200295_i(ItemStack stack) {
        return new StringTextComponent(func_77667_c(stack));
    }

    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
    }

    public ActionResultType func_195939_a(ItemUseContext context) {
        return ActionResultType.PASS;
    }

    public static class Properties {
        private ItemGroup category;
        private int maxStackSize = 64;

        public Properties func_200916_a(ItemGroup category) {
            this.category = category;
            return this;
        }

        public Properties func_200917_a(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
