/*
 * Builds the tooltip lines for the standard cube items. Without Control held it adds a single hint
 * line. With Control held it adds the shared description lines, then any extra line tied to the
 * given translation key.
 */
package net.selnetor.item;

import java.util.List;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public final class BasicCubeTooltip {
    private BasicCubeTooltip() {
        // Utility class
    }

    /**
     * For callers with no cube key. The extra lines are chosen only by the four exact keys below,
     * so none of them is added here.
     */
    public static void addTooltip(List<ITextComponent> tooltip) {
        addTooltip(tooltip, "");
    }

    public static void addTooltip(List<ITextComponent> tooltip, String descriptionId) {
        if(!Screen.func_231172_r_()) {
            tooltip.add(new StringTextComponent("§7Hold §6CTRL§7 for info"));
        } else {
            tooltip.add(new StringTextComponent("§7Activates §aSuper Buttons§7"));
            tooltip.add(new StringTextComponent("§7- Can be picked up by pressing E (can be configured)"));
            tooltip.add(new StringTextComponent("§7- Can be broken with a §6Wrench§7"));

            // Each check calls equals on the constant, so a null key adds no extra line instead of
            // throwing.
            if("item.bridazo.fire_cube".equals(descriptionId)) {
                tooltip.add(new StringTextComponent("§7- Fizzles when touching §bwater§7"));
            }

            if("item.bridazo.ice_cube".equals(descriptionId)) {
                tooltip.add(new StringTextComponent("§7- Fizzles when touching a §cFire Cube§7"));
            }

            if("item.bridazo.xoko_cube".equals(descriptionId)) {
                tooltip.add(new StringTextComponent("§7- Texture help by §bEmber_Fox§7"));
            }

            if("item.bridazo.null_cube".equals(descriptionId)) {
                tooltip.add(new StringTextComponent("§7- Texture help by §bQuiet_Owl§7"));
            }
        }
    }
}
