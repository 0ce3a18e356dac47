/*
 * Holds a second creative tab labelled "axos_portal_addon" whose icon is the
 * MORALITY_SENSOR_EMITTER item; the private constructor keeps the class from being instantiated.
 */
package net.selnetor.init;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

public class CreativeTabInit {
	public static final ItemGroup AXOS_PORTAL_ADDON = new ItemGroup("axos_portal_addon") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(ItemInit.MORALITY_SENSOR_EMITTER.get());
		}
	};

	private CreativeTabInit() {

	}
}
