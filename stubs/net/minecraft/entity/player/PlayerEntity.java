// Stand-in for Minecraft 1.16.5's PlayerEntity: hands, sneaking and the messages shown to the player.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    private final Map<Hand, ItemStack> hands = new EnumMap<>(Hand.class);
    private boolean shiftKeyDown;
    /** What the client's screen shows of func_146105_b's messages. */
    public final List<ITextComponent> shownMessages = new ArrayList<>();

    public PlayerEntity(World world) {
        super(EntityType.field_200729_aH, world);
    }

    public ItemStack func_184586_b(Hand hand) {
        return hands.getOrDefault(hand, ItemStack.field_190927_a);
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public boolean func_225608_bj_() {
        return shiftKeyDown;
    }

    public void func_226284_e_(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    /**
     * Chat and action-bar messages are recorded alike, because the flag is ignored.
     */
    public void func_146105_b(ITextComponent message, boolean actionBar) {
        shownMessages.add(message);
    }
}
