/*
 * Drives client-side behaviour through key clicks and client ticks: the heal key heals a hurt
 * player at the plushie's cost, and a held plushie reacts to the weather, feeds the HUD and hides
 * it when put away.
 */
package com.example.reiplushie;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reiplushie.util.PlushieData;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ClientJobsTest extends ModTest {

    @Test
    void eachHealKeyPressHealsHurtPlayerForPlushieLove() {
        ItemStack plushie = player.getMainHandItem();
        player.setHealth(10);
        // Two clicks before a single tick are both expected to heal: at 2 health each, health goes
        // 10 to 14, and at 5 love each, love goes 100 to 90, with two heal sounds.
        KeyMapping.click(GLFW.GLFW_KEY_H);
        KeyMapping.click(GLFW.GLFW_KEY_H);
        clientTicks(1);
        assertEquals(14, player.getHealth());
        assertEquals(90, PlushieData.getLove(plushie));
        assertEquals(2, Collections.frequency(level.sounds, ModSounds.REI_HEAL.get()));

        // With no plushie in either hand, a further press must not heal, so health stays 14.
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        KeyMapping.click(GLFW.GLFW_KEY_H);
        clientTicks(1);
        assertEquals(14, player.getHealth());
    }

    @Test
    void heldPlushieReactsToStormAndFeedsHudWhichHidesWhenNotHeld() {
        ItemStack plushie = player.getMainHandItem();
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        clientTicks(100); // lets any earlier mood sound cool down and any HUD fade out
        player.setItemInHand(InteractionHand.MAIN_HAND, plushie);
        PlushieData.setHunger(plushie, 10);
        // Thunder makes the mood SCARED even though hunger 10 alone would make it HUNGRY.
        level.setThunderLevel(1.0f);
        clientTicks(1);
        assertTrue(level.sounds.contains(ModSounds.REI_SCARED.get()));
        List<String> hud = renderHud();
        assertTrue(hud.contains("Hunger 10"));
        assertTrue(hud.contains("Mood: SCARED"));

        clientTicks(200);
        assertTrue(level.particles.contains(ParticleTypes.FALLING_HONEY));
        assertFalse(level.particles.contains(ParticleTypes.FALLING_LAVA));

        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        clientTicks(1);
        assertEquals(List.of(), renderHud());
    }
}
