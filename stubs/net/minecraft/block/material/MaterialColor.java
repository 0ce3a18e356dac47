// Stand-in for Minecraft 1.16.5's MaterialColor: the colours the code names.
package net.minecraft.block.material;

public class MaterialColor {
    public static final MaterialColor field_151660_b = new MaterialColor(0);
    public static final MaterialColor field_151665_m = new MaterialColor(7368816);
    public static final MaterialColor field_151646_E = new MaterialColor(1644825);

    public final int field_76291_p;

    private MaterialColor(int color) {
        this.field_76291_p = color;
    }
}
