// Stand-in for Minecraft 1.16.5's ItemGroup: a creative tab, its icon and the items it shows.
package net.minecraft.item;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemGroup {
    public static ItemGroup[] field_78032_a = new ItemGroup[0];

    private final String langId;
    private ItemStack iconItemStack = ItemStack.field_190927_a;

    public ItemGroup(String label) {
        this.langId = label;
        field_78032_a = Arrays.copyOf(field_78032_a, field_78032_a.length + 1);
        field_78032_a[field_78032_a.length - 1] = this;
    }

    public String func_200300_c() {
        return langId;
    }

    public ItemStack func_151244_d() {
        if (iconItemStack.func_190926_b()) {
            iconItemStack = func_78016_d();
        }
        return iconItemStack;
    }

    public abstract ItemStack func_78016_d();

    /** fillItemList: every registered item that belongs to this tab. */
    public void func_78018_a(List<ItemStack> items) {
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (item.func_77640_w() == this) {
                items.add(new ItemStack(item));
            }
        }
    }
}
