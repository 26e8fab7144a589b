// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    final int maxDamage;

    public Item(Properties properties) { maxDamage = properties.maxDamage; }

    @Override
    public Item asItem() { return this; }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }

    public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.NONE; }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) { return stack; }

    /**
     * Null here; Minecraft's Item returns the generic drink sound.
     */
    public SoundEvent getDrinkingSound() { return null; }

    /**
     * Null here; Minecraft's Item returns the generic eat sound.
     */
    public SoundEvent getEatingSound() { return null; }

    public SoundEvent getBreakingSound() { return null; }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> lines, TooltipFlag flag) { }

    public interface TooltipContext { }

    public static class Properties {
        int maxDamage;

        /**
         * The size is ignored; Minecraft sets the stack limit from it.
         */
        public Properties stacksTo(int size) { return this; }

        public Properties durability(int damage) {
            maxDamage = damage;
            return stacksTo(1);
        }
    }
}
