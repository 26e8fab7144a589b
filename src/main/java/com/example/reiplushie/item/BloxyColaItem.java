/*
 * Defines a drink that stacks to 16. Using it plays a custom drink sound on the server and starts
 * an 80-tick drinking animation, with the default drink and eat sounds replaced by a silent event.
 * Finishing gives Speed III and a boost sound, then stores a tick timer in the player's persistent
 * data. ModEvents counts that timer down and applies Slowness II when it runs out. Players outside
 * creative mode lose one drink and get a glass bottle.
 */
package com.example.reiplushie.item;

import com.example.reiplushie.ModSounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class BloxyColaItem extends Item {

    // Silent sound used in place of the default drinking and eating sounds
    private static final SoundEvent SILENT = SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("reiplushie", "silent"));

    /**
     * Durations in ticks: 200 is ten seconds at 20 ticks per second.
     */
    private static final int SPEED_DURATION = 200;
    public static final int SLOWNESS_DURATION = 40;
    /**
     * Ticks before slowness begins; ModEvents counts this down by one each server tick.
     */
    private static final int SLOWNESS_DELAY = 200;

    public BloxyColaItem() {
        super(new Item.Properties().stacksTo(16));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // The sound plays on the server only, with a null player so everyone nearby hears it,
        // including the drinker.
        if (!level.isClientSide()) {
            level.playSound(null, player.blockPosition(), ModSounds.BLOXY_DRINK.get(),
                    player.getSoundSource(), 1.0f, 1.0f);
        }
        // Starts the 80-tick use; finishUsingItem runs when it completes.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 80;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public SoundEvent getDrinkingSound() {
        return SILENT;
    }

    @Override
    public SoundEvent getEatingSound() {
        return SILENT;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.isClientSide() && entity instanceof ServerPlayer player) {
            // Amplifier 2 means Speed III.
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, SPEED_DURATION, 2, false, true));
            level.playSound(null, player.blockPosition(), ModSounds.BLOXY_SPEED_BOOST.get(),
                    player.getSoundSource(), 1.0f, 1.0f);
            // Overwriting the timer restarts the delay, so drinking again pushes the slowness to
            // 200 ticks after the last drink.
            player.getPersistentData().putInt("bloxy_slowness_timer", SLOWNESS_DELAY);
        }
        // Runs on both sides so the client's stack count matches the server's. Creative players
        // (instabuild) keep the drink and get no bottle.
        if (entity instanceof Player player) {
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
                player.getInventory().add(new ItemStack(Items.GLASS_BOTTLE));
            }
        }
        // Returns EMPTY once the last drink in the stack is used.
        return stack.isEmpty() ? ItemStack.EMPTY : stack;
    }

    @Override
    public SoundEvent getBreakingSound() {
        // Uses the same sound that equipSound below returns.
        return ModSounds.BLOXY_EQUIP.get();
    }

    public static SoundEvent equipSound() { return ModSounds.BLOXY_EQUIP.get(); }
}
