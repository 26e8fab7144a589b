/*
 * Tests the plushie on the server: the welcome plushie is given once even across a relog and a
 * respawn, a held plushie's needs drain on its trait's intervals and it dies at zero, use pets it
 * or feeds it from the other hand, framed plushies near the player rest, waking refills
 * sleepiness, and the mood order and stat clamping hold.
 */
package com.example.reiplushie;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reiplushie.item.ReiPlushieItem;
import com.example.reiplushie.util.PlushieData;
import com.example.reiplushie.util.PlushieMood;
import com.example.reiplushie.util.PlushieTrait;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

class PlushieJobsTest extends ModTest {

    private static long plushies(Player player) {
        // Counts only the inventory's main item list, which does not include the off hand slot.
        return player.getInventory().items.stream().filter(s -> s.getItem() instanceof ReiPlushieItem).count();
    }

    @Test
    void welcomePlushieIsGivenOnceAlsoAfterRespawn() {
        assertEquals(1, plushies(player));
        assertNotNull(PlushieData.getTrait(player.getMainHandItem()));

        // A second login, a clone into a respawned player and that player's login must give no
        // further plushie to either of them.
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        ServerPlayer respawned = new ServerPlayer(level);
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(respawned));
        assertEquals(1, plushies(player));
        assertEquals(0, plushies(respawned));
    }

    @Test
    void heldPlushieNeedsDrainOnTraitIntervalsAndItDiesAtZero() {
        ItemStack plushie = player.getMainHandItem();
        PlushieTrait trait = PlushieData.getTrait(plushie);
        // 6000 ticks is five minutes, and each stat is expected to drop 1 per interval: CLINGY
        // loses 6000 / 600 = 10 love and SLEEPYHEAD loses 6000 / 300 = 20 sleepiness.
        serverTicks(6000);
        assertEquals(100 - 6000 / trait.loveDrainInterval(), PlushieData.getLove(plushie));
        assertEquals(100 - 6000 / trait.hungerDrainInterval(), PlushieData.getHunger(plushie));
        assertEquals(100 - 6000 / trait.sleepinessDrainInterval(), PlushieData.getSleepiness(plushie));

        int love = PlushieData.getLove(plushie);
        // While the player sleeps, a whole love interval passes without any love lost.
        player.startSleeping();
        serverTicks(trait.loveDrainInterval());
        assertEquals(love, PlushieData.getLove(plushie));
        player.stopSleepInBed();

        // Love 1 drops to 0 after one interval, so the plushie leaves the hand with the death
        // sound and a message.
        PlushieData.setLove(plushie, 1);
        serverTicks(trait.loveDrainInterval());
        assertTrue(player.getMainHandItem().isEmpty());
        assertTrue(level.sounds.contains(ModSounds.REI_DIES.get()));
        assertNotNull(player.getLastMessage());
    }

    // The game uses the main hand, then the off hand if that passes
    private void useHands() {
        for (InteractionHand hand : InteractionHand.values())
            if (player.getItemInHand(hand).getItem().use(level, player, hand).result() != InteractionResult.PASS) return;
    }

    @Test
    void usePetsPlushieAndFoodFeedsItFromTheOtherHand() {
        ItemStack plushie = player.getMainHandItem();
        PlushieData.setLove(plushie, 50);
        PlushieData.setHunger(plushie, 40);
        // The plushie is in the main hand and the off hand is empty, so use pets it: 50 + 10 = 60
        // love.
        useHands();
        assertEquals(60, PlushieData.getLove(plushie));
        assertTrue(level.sounds.contains(ModSounds.REI_PET.get()));

        ItemStack milk = new ItemStack(ModItems.CHOCOLATE_MILK.get(), 2);
        player.setItemInHand(InteractionHand.OFF_HAND, milk);
        // Milk in the off hand makes the plushie pass and the milk feed it: hunger 40 + 20 = 60,
        // and one of the two milks is used.
        useHands();
        assertEquals(60, PlushieData.getHunger(plushie));
        assertEquals(1, milk.getCount());
        assertTrue(level.sounds.contains(ModSounds.REI_FEED.get()));

        ItemStack toast = new ItemStack(ModItems.TOAST.get());
        player.setItemInHand(InteractionHand.OFF_HAND, plushie);
        player.setItemInHand(InteractionHand.MAIN_HAND, toast);
        player.getAbilities().instabuild = true;
        // With instabuild set, the toast adds 30 (60 to 90) but is not used up.
        useHands();
        assertEquals(90, PlushieData.getHunger(plushie));
        assertEquals(1, toast.getCount());

        player.getAbilities().instabuild = false;
        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        // With no plushie in the other hand the toast passes, so its count stays 1.
        useHands();
        assertEquals(1, toast.getCount());
    }

    @Test
    void framedPlushieNearbyRestsAndWakingFillsSleepiness() {
        ItemFrame near = frame(5, PlushieTrait.SLEEPYHEAD);
        ItemFrame far = frame(20, PlushieTrait.SLEEPYHEAD);
        // Only the frame 5 blocks away is expected to rest its plushie: a SLEEPYHEAD goes from 50
        // to 50 + 4 = 54 in 20 ticks, while the one 20 blocks away stays at 50.
        serverTicks(20);
        assertEquals(50 + PlushieTrait.SLEEPYHEAD.frameRestRate(), PlushieData.getSleepiness(near.getItem()));
        assertEquals(50, PlushieData.getSleepiness(far.getItem()));

        ItemStack held = player.getMainHandItem();
        PlushieData.setSleepiness(held, 10);
        // Sleeping and then waking fills the held plushie's sleepiness from 10 to 100.
        player.startSleeping();
        player.stopSleepInBed();
        assertEquals(100, PlushieData.getSleepiness(held));
    }

    private ItemFrame frame(double x, PlushieTrait trait) {
        ItemStack plushie = new ItemStack(ModItems.REI_PLUSHIE.get());
        PlushieData.setTrait(plushie, trait);
        PlushieData.setSleepiness(plushie, 50);
        ItemFrame frame = new ItemFrame(level);
        frame.setPos(x, 0, 0);
        frame.setItem(plushie);
        level.addFreshEntity(frame);
        return frame;
    }

    @Test
    void moodFollowsItsOrderAndStatsStayWithin0To100() {
        assertEquals(PlushieMood.SCARED, PlushieMood.compute(100, 100, 100, false, true));
        // Each case puts one stat at 19, just under the low mark, while every earlier check fails,
        // which proves the check order; 20 everywhere counts as HAPPY.
        assertEquals(PlushieMood.SLEEPY, PlushieMood.compute(0, 0, 19, false, false));
        assertEquals(PlushieMood.SAD, PlushieMood.compute(0, 19, 20, false, false));
        assertEquals(PlushieMood.HUNGRY, PlushieMood.compute(19, 20, 20, false, false));
        assertEquals(PlushieMood.HAPPY, PlushieMood.compute(20, 20, 20, false, false));

        // A new stack reads 100 and has no trait, and writes of 150 and -5 are clamped to 100 and
        // 0.
        ItemStack plushie = new ItemStack(ModItems.REI_PLUSHIE.get());
        assertEquals(100, PlushieData.getHunger(plushie));
        assertNull(PlushieData.getTrait(plushie));
        PlushieData.setHunger(plushie, 150);
        PlushieData.setLove(plushie, -5);
        assertEquals(100, PlushieData.getHunger(plushie));
        assertEquals(0, PlushieData.getLove(plushie));
    }
}
