// Stand-in for Minecraft 1.16.5's ItemStack.
package net.minecraft.item;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item func_77973_b() {
        return item;
    }

    /**
     * Air items count as not empty here, unlike Minecraft, which also treats air as empty.
     */
    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    public void func_190918_g(int amount) {
        count -= amount;
    }
}
