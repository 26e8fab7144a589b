/*
 * Implements the plushie item, which stacks to one: using it pets the plushie for 10 love, and the
 * shared feed method lets either food add hunger to a plushie held in the player's other hand.
 * HealPacket calls checkAndHandleDeath after spending love, and the plushie is removed from the
 * hand once hunger or love reaches 0.
 */
package com.example.reiplushie.item;

import com.example.reiplushie.ModSounds;
import com.example.reiplushie.util.PlushieData;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ReiPlushieItem extends Item {

    public static final int PET_LOVE = 10;

    public ReiPlushieItem() {
        super(new Item.Properties().stacksTo(1));
    }

    // Petting; food in the off hand passes the use on to that hand, which feeds
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        Item food = player.getOffhandItem().getItem();
        // Passing lets the game try the off-hand food next, whose feed call finds this plushie in
        // the main hand; without it, holding food would pet instead of feed.
        if (food instanceof ChocolateMilkItem || food instanceof ToastItem) return InteractionResultHolder.pass(stack);
        // Stats and sound change only on the server; the client still returns a success, so both
        // sides agree the use happened.
        if (!level.isClientSide()) {
            PlushieData.setLove(stack, PlushieData.getLove(stack) + PET_LOVE);
            level.playSound(null, player.blockPosition(),
                    ModSounds.REI_PET.get(), player.getSoundSource(), 1.0f, 1.0f);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    // ── Feeding: the food in one hand, the plushie in the other ──
    public static InteractionResultHolder<ItemStack> feed(Level level, Player player, InteractionHand hand, int hunger) {
        ItemStack food = player.getItemInHand(hand);
        InteractionHand otherHand = hand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
        ItemStack plushie = player.getItemInHand(otherHand);
        // Without a plushie in the other hand the food passes and is not used up.
        if (!(plushie.getItem() instanceof ReiPlushieItem)) return InteractionResultHolder.pass(food);

        if (!level.isClientSide()) {
            // setHunger clamps the sum, so 90 + 30 stores 100.
            PlushieData.setHunger(plushie, PlushieData.getHunger(plushie) + hunger);
            level.playSound(null, player.blockPosition(),
                    ModSounds.REI_FEED.get(), player.getSoundSource(), 1.0f, 1.0f);
            // instabuild is set in creative mode, where the food is not used up.
            if (!player.getAbilities().instabuild) food.shrink(1);
        }
        return InteractionResultHolder.sidedSuccess(food, level.isClientSide());
    }

    // ── Death: hunger or love at 0 ──
    public static void checkAndHandleDeath(ItemStack stack, Player player, InteractionHand hand) {
        // Stored stats are clamped to 0..100, so this returns unless one of them is exactly 0.
        if (PlushieData.getHunger(stack) > 0 && PlushieData.getLove(stack) > 0) return;
        player.level().playSound(null, player.blockPosition(),
                ModSounds.REI_DIES.get(), player.getSoundSource(), 1.0f, 1.0f);
        player.setItemInHand(hand, ItemStack.EMPTY);
        // The true flag shows the message above the hotbar rather than in chat.
        player.displayClientMessage(Component.literal("Your Rei plushie has died..."), true);
    }
}
