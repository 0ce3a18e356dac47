/*
 * Builds the fizzle-proof cube's tooltip: a single hint line unless Control is held. Otherwise it
 * adds the same three shared lines as the standard cubes, followed by two lines about which
 * fizzlers affect it.
 */
package net.selnetor.item;

import java.util.List;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public final class FizzleProofCubeTooltip {
    private FizzleProofCubeTooltip() {
        // Utility class
    }

    public static void addTooltip(List<ITextComponent> tooltip) {
        if(!Screen.func_231172_r_()) {
            tooltip.add(new StringTextComponent("§7Hold §6CTRL§7 for info"));
        } else {
            tooltip.add(new StringTextComponent("§7Activates §aSuper Buttons§7"));
            tooltip.add(new StringTextComponent("§7- Can be picked up by pressing E (can be configured)"));
            tooltip.add(new StringTextComponent("§7- Can be broken with a §6Wrench§7"));
            // These two lines take the place of the standard tooltip's per-cube extras and need no
            // key, since they are fixed for this item.
            tooltip.add(new StringTextComponent("§7- Does not fizzle in normal §aFizzlers§7"));
            tooltip.add(new StringTextComponent("§7- Only fizzles with §aFizzle-Proof Cube Fizzlers§7"));
        }
    }
}
