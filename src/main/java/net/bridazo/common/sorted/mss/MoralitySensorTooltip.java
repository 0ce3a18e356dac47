/*
 * Fills an item tooltip for the sensor: one hint line unless Screen.func_231172_r_() is true,
 * otherwise a fixed description of its Antline, wrench and portal behaviour.
 */
package net.bridazo.common.sorted.mss;

import java.util.List;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public final class MoralitySensorTooltip {
    /**
     * Only the static method is meant to be used, so instances cannot be created.
     */
    private MoralitySensorTooltip() { }

    public static void addTooltip(List<ITextComponent> tooltip) {
        if (!Screen.func_231172_r_()) {
            tooltip.add(new StringTextComponent(
                "§7Hold §6CTRL§7 for info"
            ));
            // Returning here means the hint and the detailed lines never appear together.
            return;
        }

        // Each detail line is appended in order to the caller's list, after whatever it already
        // holds.
        tooltip.add(new StringTextComponent("§aMortality Sensitive Sensors§7 can power §bAntline§7 when stepped through"));
        tooltip.add(new StringTextComponent("§7- Powers connected §bAntline§7 while §cred§7"));
        tooltip.add(new StringTextComponent("§7- Stops powering §bAntline§7 while §agreen§7"));
        tooltip.add(new StringTextComponent("§7- Right click with a §6Wrench§7 to disable or enable it"));
        tooltip.add(new StringTextComponent("§7- Shift-right-click with a §6Wrench§7 to switch green/red"));
        tooltip.add(new StringTextComponent("§7- Blocks portal shots, but does not fizzle §aTesting Elements§7"));
    }
}
