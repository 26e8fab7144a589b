/*
 * Implements a single dagger with 200 durability that builds charge from hits and places a spawn
 * ritual block. A hit from within 60° of straight behind the target is a backstab: it requests
 * Float.MAX_VALUE damage and adds 50 charge. Any other hit deals 3 damage plus slowness and
 * weakness and adds 25. Each hit costs one durability and sends the new charge to the client.
 * Right-clicking places the ritual at or just above the player's feet and marks the stack, which
 * GhostfireEvents needs together with full charge to prevent a death.
 */
package com.example.reiplushie.item;

import com.example.reiplushie.ModBlocks;
import com.example.reiplushie.ModSounds;
import com.example.reiplushie.network.DaggerChargePacket;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public class GhostfireDaggerItem extends Item {

    /**
     * All three keys live in the stack's CUSTOM_DATA tag and are read and written by the static
     * helpers below.
     */
    public static final String CHARGE_KEY = "ghostfire_charge";
    public static final String RITUAL_PLACED_KEY = "ritual_placed";
    public static final String RITUAL_OWNER_KEY = "ritual_owner";

    public static final int STAB_CHARGE = 25;
    public static final int BACKSTAB_CHARGE = 50;
    /**
     * Charge is clamped to 0..MAX_CHARGE on write and capped on read. From zero, two backstabs or
     * four stabs fill it.
     */
    public static final int MAX_CHARGE = 100;

    // Backstab detection: attacker must be within this dot product of behind the target
    private static final double BACKSTAB_DOT = Math.cos(Math.toRadians(60)); // 60° cone behind

    public GhostfireDaggerItem() {
        super(new Item.Properties().stacksTo(1).durability(200));
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Attacks by non-players keep vanilla behaviour only.
        if (!(attacker instanceof Player player)) return true;

        Level level = player.level();
        boolean backstab = isBackstab(player, target);

        if (!level.isClientSide()) {
            if (backstab) {
                // This extra hit is on top of the normal attack, and its Float.MAX_VALUE amount is
                // the tooltip's "instant kill".
                target.hurt(level.damageSources().playerAttack(player), Float.MAX_VALUE);
                level.playSound(null, player.blockPosition(),
                        ModSounds.GHOSTFIRE_BACKSTAB.get(), player.getSoundSource(), 1.0f, 1.0f);
                addCharge(stack, BACKSTAB_CHARGE);
                player.displayClientMessage(
                        Component.literal(ChatFormatting.DARK_PURPLE + "Backstab!"), true);
            } else {
                // Stab — 3 damage + stun
                target.hurt(level.damageSources().playerAttack(player), 3.0f);
                // 60 ticks of Slowness V (amplifier 4) and Weakness II (amplifier 1).
                target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 4));
                target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 60, 1));
                level.playSound(null, player.blockPosition(),
                        ModSounds.GHOSTFIRE_STAB.get(), player.getSoundSource(), 1.0f, 1.0f);
                addCharge(stack, STAB_CHARGE);
            }

            // One durability is lost per hit, stab or backstab.
            stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(player.getUsedItemHand()));
            if (player instanceof ServerPlayer sp) {
                // Sends the charge after addCharge so the client shows the updated value.
                DaggerChargePacket.sendToPlayer(sp, getCharge(stack));
            }
        }
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // One ritual per dagger until GhostfireEvents clears the flag. The check runs on both
        // sides, so the client also gets the failure and the message.
        if (getRitualPlaced(stack)) {
            player.displayClientMessage(
                    Component.literal(ChatFormatting.GRAY + "Spawn already placed."), true);
            return InteractionResultHolder.fail(stack);
        }

        if (!level.isClientSide()) {
            // Place at the player's position, or one block up if that spot is occupied
            BlockPos placePos = player.blockPosition();
            if (!level.getBlockState(placePos).isAir()) placePos = placePos.above();
            if (level.getBlockState(placePos).isAir()) {
                level.setBlock(placePos,
                        ModBlocks.SPAWN_RITUAL.get().defaultBlockState(),
                        Block.UPDATE_ALL);
                setRitualPlaced(stack, true);
                setRitualOwner(stack, player.getUUID());
                level.playSound(null, placePos,
                        ModSounds.GHOSTFIRE_PLACE_RITUAL.get(),
                        player.getSoundSource(), 1.0f, 1.0f);
                player.displayClientMessage(
                        Component.literal(ChatFormatting.DARK_PURPLE + "Spawn ritual placed."), true);
            }
        }
        // The client gets a success, which plays the swing animation, and the server gets a
        // consume.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext ctx,
            List<Component> lines, TooltipFlag flag) {
        // The tooltip reads the same CUSTOM_DATA values the helpers store.
        int charge = getCharge(stack);
        boolean placed = getRitualPlaced(stack);
        lines.add(Component.literal(
                ChatFormatting.DARK_PURPLE + "Charge: " + ChatFormatting.WHITE + charge + "/" + MAX_CHARGE));
        lines.add(Component.literal(
                placed ? ChatFormatting.GRAY + "Spawn ritual: PLACED" : ChatFormatting.GRAY + "Spawn ritual: ready to place"));
        lines.add(Component.literal(
                ChatFormatting.DARK_GRAY + "Stab: 3 dmg + stun"));
        lines.add(Component.literal(
                ChatFormatting.DARK_GRAY + "Backstab (from behind): instant kill"));
        lines.add(Component.literal(
                ChatFormatting.DARK_GRAY + "RClick: place spawn ritual"));
    }

    // ── Backstab detection ──
    public static boolean isBackstab(Player attacker, LivingEntity target) {
        // Pitch is fixed at 0, so the target's forward vector is horizontal. attackDir still
        // includes height difference, which shrinks the dot product's size. Directly behind at the
        // same height gives -1, a backstab; directly to the side gives 0, not a backstab.
        Vec3 targetForward = Vec3.directionFromRotation(
                0, target.getYRot()).normalize();
        // Vector from target to attacker
        Vec3 attackDir = attacker.position()
                .subtract(target.position()).normalize();
        // Backstab = attacker is behind target (dot product of forward and attack dir is very negative)
        return targetForward.dot(attackDir) < -BACKSTAB_DOT;
    }

    // ── Charge helpers ──
    public static int getCharge(ItemStack stack) {
        // copyTag returns a copy, so reading never alters the stack. A missing key reads as 0, and
        // a stored 130 reads as 100.
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        return tag.contains(CHARGE_KEY) ? Math.min(tag.getInt(CHARGE_KEY), MAX_CHARGE) : 0;
    }

    public static void addCharge(ItemStack stack, int amount) {
        // For example, 90 + 25 is capped to 100; setCharge clamps again.
        setCharge(stack, Math.min(getCharge(stack) + amount, MAX_CHARGE));
    }

    public static void setCharge(ItemStack stack, int value) {
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        // Negative values become 0 and values over MAX_CHARGE become MAX_CHARGE.
        tag.putInt(CHARGE_KEY, Math.max(0, Math.min(value, MAX_CHARGE)));
        // Edits to the copied tag reach the stack only by setting a new CustomData, which keeps
        // the other keys from the copy.
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    public static boolean getRitualPlaced(ItemStack stack) {
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        // A missing key reads as false, so a new dagger counts as not placed.
        return tag.getBoolean(RITUAL_PLACED_KEY);
    }

    public static void setRitualPlaced(ItemStack stack, boolean value) {
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        tag.putBoolean(RITUAL_PLACED_KEY, value);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    public static void setRitualOwner(ItemStack stack, UUID uuid) {
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        // The UUID is stored under RITUAL_OWNER_KEY in the same tag; no shown code reads it back.
        tag.putUUID(RITUAL_OWNER_KEY, uuid);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }
}
