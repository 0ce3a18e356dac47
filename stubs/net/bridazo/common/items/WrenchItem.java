// Replacement of the base mod bridazo's wrench: only the item that testing elements recognise.
package net.bridazo.common.items;

import net.minecraft.item.Item;

public class WrenchItem extends Item {
    public WrenchItem(Item.Properties properties) {
        super(properties);
    }
}
