// Replacement of the base mod bridazo's BlockInit: only the block properties the add-on copies.
package net.bridazo.core.init;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;

public class BlockInit {
    /** The properties of stone, in another map colour. */
    public static AbstractBlock.Properties stoneCopy(MaterialColor color) {
        return AbstractBlock.Properties.func_200949_a(Material.field_151576_e, color).func_200948_a(1.5F, 6.0F);
    }
}
