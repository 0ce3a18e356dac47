// Stand-in for Minecraft 1.16.5's Screen: only the keyboard query the add-on calls.
package net.minecraft.client.gui.screen;

public class Screen {
    /** Stands in for the keyboard: whether a Control key is held down. */
    public static boolean controlKeyDown;

    public static boolean func_231172_r_() {
        return controlKeyDown;
    }
}
