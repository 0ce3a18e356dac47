/*
 * A single creative tab labelled "selnetor", joined by every item in ItemInit; its icon stack
 * holds one FIZZLE_PROOF_CUBE item.
 */
package net.selnetor;

import net.selnetor.init.ItemInit;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

public class SelneTorTab extends ItemGroup {
	public static final ItemGroup INSTANCE = new SelneTorTab();

	private SelneTorTab() {
		super("selnetor");
	}

	@Override
	public ItemStack func_78016_d() {
		return new ItemStack(ItemInit.FIZZLE_PROOF_CUBE.get());
	}
}
