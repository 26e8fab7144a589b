/*
 * Runs the server-side life of Rei plushies. On a player's first login it gives one plushie with a
 * random trait, recorded by a persistent flag that is copied across player clones. Every 20 ticks
 * of overworld game time, it raises the sleepiness of plushies in item frames near each player. At
 * the same step it drains love, hunger and sleepiness from held plushies on trait-specific
 * intervals, then lets ReiPlushieItem check for death. Waking from sleep refills held plushies'
 * sleepiness. A separate per-tick handler counts down the Bloxy Cola timer and applies slowness
 * when it reaches zero.
 */
package com.example.reiplushie.event;

import com.example.reiplushie.ModItems;
import com.example.reiplushie.ModSounds;
import com.example.reiplushie.item.BloxyColaItem;
import com.example.reiplushie.item.ReiPlushieItem;
import com.example.reiplushie.util.PlushieData;
import com.example.reiplushie.util.PlushieTrait;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

@EventBusSubscriber(modid = "reiplushie", bus = EventBusSubscriber.Bus.GAME)
public class ModEvents {

    /**
     * Key in the player's persistent NBT that marks the starter plushie as already given.
     */
    private static final String RECEIVED_KEY = "reiplushie.received_plushie";

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        CompoundTag data = player.getPersistentData();
        if (data.getBoolean(RECEIVED_KEY)) return;

        ItemStack plushie = new ItemStack(ModItems.REI_PLUSHIE.get());
        PlushieData.setTrait(plushie, PlushieTrait.random());
        player.getInventory().add(plushie);
        // The flag is set after the add, so each login past the first returns early at the check
        // above.
        data.putBoolean(RECEIVED_KEY, true);
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Carries the flag from the old player entity to the new one, so a respawned player is not
        // treated as new on a later login.
        CompoundTag oldData = event.getOriginal().getPersistentData();
        CompoundTag newData = event.getEntity().getPersistentData();
        if (oldData.contains(RECEIVED_KEY)) {
            newData.putBoolean(RECEIVED_KEY, oldData.getBoolean(RECEIVED_KEY));
        }
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;

        long gameTime = server.overworld().getGameTime();
        // The body runs only when game time is a multiple of 20. The interval checks below
        // therefore fire only at common multiples: an interval of 30 would trigger at ticks 60,
        // 120 and so on.
        if (gameTime % 20 != 0) return;

        // The frame search is per player, using the player's box grown by 8 blocks each way. A
        // frame within range of two players is restored once for each of them per cycle.
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            // ── Item frames: restore sleepiness ──
            var frames = player.level().getEntitiesOfClass(
                    ItemFrame.class,
                    player.getBoundingBox().inflate(8),
                    f -> f.getItem().getItem() instanceof ReiPlushieItem
            );
            for (ItemFrame frame : frames) {
                ItemStack frameStack = frame.getItem();
                int current = PlushieData.getSleepiness(frameStack);
                // The raise happens only while sleepiness is below MAX_STAT. current + restRate
                // goes to the setter unclamped here, with 2 used when the stack has no trait.
                if (current < PlushieData.MAX_STAT) {
                    PlushieTrait trait = PlushieData.getTrait(frameStack);
                    int restRate = trait != null ? trait.frameRestRate() : 2;
                    PlushieData.setSleepiness(frameStack, current + restRate);
                    // Puts the edited stack back on the frame so the frame entity registers the
                    // change.
                    frame.setItem(frameStack);
                }
            }

            // ── Hand-held plushies ──
            for (InteractionHand hand : InteractionHand.values()) {
                ItemStack stack = player.getItemInHand(hand);
                if (!(stack.getItem() instanceof ReiPlushieItem)) continue;

                PlushieTrait trait = PlushieData.getTrait(stack);
                boolean changed = false;
                // Sleeping pauses only the love drain; hunger and sleepiness still drop while the
                // player sleeps.
                boolean sleeping = player.isSleeping();

                // The fallback intervals, in ticks, apply when the plushie has no trait. At game
                // time 6000, a multiple of 1200, 6000 and 600, all three stats drop by one in the
                // same step.
                int loveInterval = trait != null ? trait.loveDrainInterval() : 1200;
                int hungerInterval = trait != null ? trait.hungerDrainInterval() : 6000;
                int sleepInterval = trait != null ? trait.sleepinessDrainInterval() : 600;

                if (!sleeping && gameTime % loveInterval == 0) {
                    PlushieData.setLove(stack, PlushieData.getLove(stack) - 1);
                    changed = true;
                }

                if (gameTime % hungerInterval == 0) {
                    PlushieData.setHunger(stack, PlushieData.getHunger(stack) - 1);
                    changed = true;
                }

                if (gameTime % sleepInterval == 0) {
                    PlushieData.setSleepiness(stack, PlushieData.getSleepiness(stack) - 1);
                    changed = true;
                }

                // The death check runs only on steps that actually lowered a stat.
                if (changed) {
                    ReiPlushieItem.checkAndHandleDeath(stack, player, hand);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerWakeUp(PlayerWakeUpEvent event) {
        // Only plushies in the two hands are refilled; framed or stored plushies keep their
        // sleepiness.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.getItemInHand(hand);
            if (stack.getItem() instanceof ReiPlushieItem) {
                PlushieData.setSleepiness(stack, PlushieData.MAX_STAT);
            }
        }
    }

    @SubscribeEvent
    public static void onBloxySlownessTimer(ServerTickEvent.Post event) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            int timer = player.getPersistentData().getInt("bloxy_slowness_timer");
            if (timer > 0) {
                timer--;
                player.getPersistentData().putInt("bloxy_slowness_timer", timer);
                if (timer == 0) {
                    // Amplifier 1 gives Slowness II for SLOWNESS_DURATION ticks, non-ambient and
                    // with particles shown.
                    player.addEffect(new MobEffectInstance(
                            MobEffects.MOVEMENT_SLOWDOWN, BloxyColaItem.SLOWNESS_DURATION, 1, false, true));
                    player.level().playSound(null, player.blockPosition(),
                            ModSounds.BLOXY_SLOWNESS.get(), player.getSoundSource(), 1.0f, 1.0f);
                }
            }
        }
    }
}
