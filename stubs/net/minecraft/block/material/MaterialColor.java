// Stand-in for Minecraft 1.16.5's MaterialColor: the colours the code names.
package net.minecraft.block.material;

public class MaterialColor {
    public static final MaterialColor field_151660_b = new MaterialColor();
    public static final MaterialColor field_151665_m = new MaterialColor();
    public static final MaterialColor field_151646_E = new MaterialColor();
}
