/*
 * Tests the cola and the dagger: the cola's speed boost followed by slowness, front stabs and
 * backstabs with their charge and durability cost, the backstab angle and the charge limits, the
 * one-time spawn ritual, the ritual saving the player from death once at full charge, and the
 * charge HUD text.
 */
package com.example.reiplushie;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reiplushie.item.GhostfireDaggerItem;
import com.example.reiplushie.network.DaggerChargePacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class GhostfireJobsTest extends ModTest {

    /**
     * Returns the very stack put into the hand, so tests can read its charge and damage after
     * hits.
     */
    private ItemStack holdDagger() {
        ItemStack dagger = new ItemStack(ModItems.GHOSTFIRE_DAGGER.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, dagger);
        return dagger;
    }

    // Two blocks south of the player, who stands at the origin
    private Monster monster(float yRot) {
        Monster monster = new Monster(level);
        monster.setPos(0, 0, 2);
        // The yaw sets the monster's facing: 180 faces north toward the player, 0 faces south away
        // from them.
        monster.setYRot(yRot);
        return monster;
    }

    @Test
    void bloxyColaGivesSpeedThenSlowness() {
        clientTicks(1);
        ItemStack cola = new ItemStack(ModItems.BLOXY_COLA.get(), 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, cola);
        clientTicks(1);
        assertTrue(level.sounds.contains(ModSounds.BLOXY_EQUIP.get()));

        // Calls use and then finishUsingItem directly, as at the end of drinking; from a stack of
        // 2 it expects speed amplifier 2 for 200 ticks, one cola left and an empty bottle in the
        // inventory.
        cola.getItem().use(level, player, InteractionHand.MAIN_HAND);
        ItemStack left = cola.getItem().finishUsingItem(cola, level, player);
        assertEquals(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 200, 2), player.getEffect(MobEffects.MOVEMENT_SPEED));
        assertTrue(level.sounds.contains(ModSounds.BLOXY_SPEED_BOOST.get()));
        assertEquals(1, left.getCount());
        assertTrue(player.getInventory().items.stream().anyMatch(s -> s.getItem() == Items.GLASS_BOTTLE));

        // 200 server ticks is the full speed duration, after which slowness amplifier 1 for 40
        // ticks is expected.
        serverTicks(200);
        assertEquals(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 1), player.getEffect(MobEffects.MOVEMENT_SLOWDOWN));
        assertTrue(level.sounds.contains(ModSounds.BLOXY_SLOWNESS.get()));
    }

    @Test
    void daggerStabsFromFrontAndBackstabsFromBehind() {
        ItemStack dagger = holdDagger();
        Monster facingPlayer = monster(180);
        dagger.getItem().hurtEnemy(dagger, facingPlayer, player);
        assertEquals(17, facingPlayer.getHealth());
        assertEquals(4, facingPlayer.getEffect(MobEffects.MOVEMENT_SLOWDOWN).amplifier());
        assertEquals(1, facingPlayer.getEffect(MobEffects.WEAKNESS).amplifier());
        assertEquals(25, GhostfireDaggerItem.getCharge(dagger));
        assertTrue(level.sounds.contains(ModSounds.GHOSTFIRE_STAB.get()));

        Monster facingAway = monster(0);
        dagger.getItem().hurtEnemy(dagger, facingAway, player);
        // The backstab kills outright and raises the charge from 25 to 75, so it adds 50; two hits
        // leave damage value 2, one per hit.
        assertTrue(facingAway.isDeadOrDying());
        assertEquals(75, GhostfireDaggerItem.getCharge(dagger));
        assertEquals(2, dagger.getDamageValue());

        List<Component> tooltip = new ArrayList<>();
        // The tooltip is built with null context and flag, and its first line must end with the
        // charge out of 100.
        dagger.getItem().appendHoverText(dagger, null, tooltip, null);
        assertTrue(tooltip.get(0).getString().endsWith("75/100"));
    }

    @Test
    void backstabConeAndChargeCap() {
        assertTrue(GhostfireDaggerItem.isBackstab(player, monster(55)));   // inside the 60° cone
        assertFalse(GhostfireDaggerItem.isBackstab(player, monster(90)));  // beside

        ItemStack dagger = holdDagger();
        // 75 plus a backstab's charge passes 100 and is capped at 100; setting -5 reads back as 0,
        // so charge stays within 0..100.
        GhostfireDaggerItem.setCharge(dagger, 75);
        GhostfireDaggerItem.addCharge(dagger, GhostfireDaggerItem.BACKSTAB_CHARGE);
        assertEquals(100, GhostfireDaggerItem.getCharge(dagger));
        GhostfireDaggerItem.setCharge(dagger, -5);
        assertEquals(0, GhostfireDaggerItem.getCharge(dagger));
    }

    @Test
    void daggerPlacesRitualOnce() {
        ItemStack dagger = holdDagger();
        dagger.getItem().use(level, player, InteractionHand.MAIN_HAND);
        assertTrue(level.getBlockState(player.blockPosition()).is(ModBlocks.SPAWN_RITUAL.get()));
        assertTrue(GhostfireDaggerItem.getRitualPlaced(dagger));
        assertTrue(level.sounds.contains(ModSounds.GHOSTFIRE_PLACE_RITUAL.get()));

        // A second use fails with a message instead of placing another ritual, because the dagger
        // is already marked as having placed one.
        assertEquals(InteractionResult.FAIL, dagger.getItem().use(level, player, InteractionHand.MAIN_HAND).result());
        assertTrue(player.getLastMessage().getString().endsWith("Spawn already placed."));
    }

    @Test
    void fullChargeRitualSavesPlayerFromDeathOnce() {
        ItemStack dagger = holdDagger();
        dagger.getItem().use(level, player, InteractionHand.MAIN_HAND);
        GhostfireDaggerItem.setCharge(dagger, GhostfireDaggerItem.MAX_CHARGE);
        // Moves the player 30 blocks from the ritual, so that the respawn shows as a return to it.
        player.teleportTo(30, 0, 0);

        // The 100 damage would kill, but with full charge and a placed ritual the player is
        // expected at 10 health one block above the ritual, which is removed, with the dagger's
        // charge and ritual flag reset.
        player.hurt(new DamageSource(null), 100);
        assertEquals(10, player.getHealth());
        assertEquals(new BlockPos(0, 1, 0), player.blockPosition());
        assertTrue(level.getBlockState(BlockPos.containing(0, 0, 0)).isAir());
        assertFalse(GhostfireDaggerItem.getRitualPlaced(dagger));
        assertEquals(0, GhostfireDaggerItem.getCharge(dagger));
        assertTrue(level.sounds.contains(ModSounds.GHOSTFIRE_RESPAWN.get()));

        // With the ritual used up, the same damage now kills.
        player.hurt(new DamageSource(null), 100);
        assertTrue(player.isDeadOrDying());
    }

    @Test
    void chargeHudShowsPercentThenSpawnReady() {
        ItemStack dagger = holdDagger();
        // Sends 0 and then 25 before the tick; the HUD must show the later value.
        DaggerChargePacket.sendToPlayer(player, 0);
        DaggerChargePacket.sendToPlayer(player, 25);
        clientTicks(1);
        assertTrue(renderHud().contains("Ghostfire  25%"));

        // Full charge with a placed ritual switches the HUD from a percentage to SPAWN READY.
        GhostfireDaggerItem.setCharge(dagger, GhostfireDaggerItem.MAX_CHARGE);
        GhostfireDaggerItem.setRitualPlaced(dagger, true);
        DaggerChargePacket.sendToPlayer(player, GhostfireDaggerItem.MAX_CHARGE);
        clientTicks(1);
        assertTrue(renderHud().contains("SPAWN READY"));
    }
}
