/*
 * Runs once per unpaused client tick to drive feedback for a held plushie. It advances the dagger
 * HUD and plays a cola equip sound. Then, if a plushie is in either hand, it reads the plushie's
 * stats and trait and computes a mood from them plus thunder and nearby monsters. That mood feeds
 * the plushie HUD and the mood, idle and particle effects. The static timers and last-seen values
 * carry state between ticks, and at the end every buffered heal key press becomes a packet to the
 * server.
 */
package com.example.reiplushie.client;

import com.example.reiplushie.ModSounds;
import com.example.reiplushie.ReiPlushieMod;
import com.example.reiplushie.item.BloxyColaItem;
import com.example.reiplushie.item.ReiPlushieItem;
import com.example.reiplushie.network.HealPacket;
import com.example.reiplushie.util.PlushieData;
import com.example.reiplushie.util.PlushieMood;
import com.example.reiplushie.util.PlushieTrait;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = ReiPlushieMod.MOD_ID, bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class ClientEvents {

    private static final Random RANDOM = new Random();

    /**
     * Ticks left until the next idle sound. It is reset on pickup, after a mood sound and after
     * each idle sound.
     */
    private static int idleSoundTimer = 0;
    /**
     * The mood at the last sound check. It is null while no plushie is held, so the first mood
     * after pickup counts as a change.
     */
    private static PlushieMood lastMood = null;
    private static int moodSoundCooldown = 0;
    private static Item lastMainHandItem = Items.AIR;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // While the game is paused, every timer freezes and heal presses stay queued until play
        // resumes.
        if (mc.player == null || mc.isPaused()) return;

        if (moodSoundCooldown > 0) moodSoundCooldown--;

        GhostfireHudOverlay.tick();

        // Play equip sound when switching to a Bloxy Cola in main hand
        var currentMainHand = mc.player.getMainHandItem().getItem();
        // Comparing Item identity makes the sound play only on the tick the held item changes to a
        // cola, not on every tick it stays held.
        if (currentMainHand instanceof BloxyColaItem && currentMainHand != lastMainHandItem) {
            mc.player.playSound(ModSounds.BLOXY_EQUIP.get(), 0.8f, 1.0f);
        }
        lastMainHandItem = currentMainHand;

        // Find the plushie stack
        ItemStack plushieStack = ItemStack.EMPTY;
        // The main hand wins when both hands hold a plushie.
        if (mc.player.getMainHandItem().getItem() instanceof ReiPlushieItem) {
            plushieStack = mc.player.getMainHandItem();
        } else if (mc.player.getOffhandItem().getItem() instanceof ReiPlushieItem) {
            plushieStack = mc.player.getOffhandItem();
        }

        boolean holdingPlushie = !plushieStack.isEmpty();

        if (holdingPlushie) {
            PlushieTrait trait = PlushieData.getTrait(plushieStack);
            double scaredRange = trait != null ? trait.scaredRange() : 8.0;

            // Check world for thunderstorm and hostile mobs
            boolean thunderstorm = mc.level != null && mc.level.isThundering();
            // inflate grows the player's box by scaredRange on each side, so with the 8.0 default
            // the search is a cube reaching 8 blocks out, not a sphere.
            boolean hostileMobNearby = mc.level != null && !mc.level.getEntitiesOfClass(
                Monster.class,
                mc.player.getBoundingBox().inflate(scaredRange),
                e -> true
            ).isEmpty();

            var currentMood = PlushieMood.compute(
                PlushieData.getHunger(plushieStack),
                PlushieData.getLove(plushieStack),
                PlushieData.getSleepiness(plushieStack),
                thunderstorm,
                hostileMobNearby
            );

            PlushieHudOverlay.updateStats(plushieStack, currentMood);

            // Mood-based reactive sound, plays on mood change
            if (currentMood != lastMood && moodSoundCooldown <= 0) {
                // Only scared, sleepy and sad have sounds. Other moods still update lastMood below
                // without playing anything.
                SoundEvent moodSound = switch (currentMood) {
                    case SCARED -> ModSounds.REI_SCARED.get();
                    case SLEEPY -> ModSounds.REI_SLEEPY.get();
                    case SAD    -> ModSounds.REI_SAD.get();
                    default     -> null;
                };
                if (moodSound != null) {
                    mc.player.playSound(moodSound, 0.8f, 1.0f);
                    // 100 ticks is five seconds. A mood change during the cooldown is not
                    // recorded, so it is retried once the cooldown runs out.
                    moodSoundCooldown = 100;
                    // Pushes the next idle sound 200–399 ticks out so it does not follow right
                    // after the mood sound.
                    idleSoundTimer = 200 + RANDOM.nextInt(200);
                }
                lastMood = currentMood;
            }

            // Idle sounds; interval depends on the trait (10–20 seconds without one)
            idleSoundTimer--;
            if (idleSoundTimer <= 0) {
                SoundEvent[] idleSounds = new SoundEvent[]{
                    ModSounds.REI_IDLE1.get(),
                    ModSounds.REI_IDLE2.get(),
                    ModSounds.REI_IDLE3.get()
                };
                var sound = idleSounds[RANDOM.nextInt(idleSounds.length)];
                mc.player.playSound(sound, 0.7f, 1.0f);

                int idleBase = trait != null ? trait.idleSoundBase() : 200;
                // The wait is the base plus a random part below the base, so it ranges from the
                // base up to twice the base minus one tick.
                idleSoundTimer = idleBase + RANDOM.nextInt(idleBase);
            }

            // Mood particles — sparse so they don't spam
            if (mc.level != null) {
                int hunger = PlushieData.getHunger(plushieStack);
                int love   = PlushieData.getLove(plushieStack);

                // ~2 per second at 20 ticks per second
                if (RANDOM.nextInt(10) == 0) {
                    // The spawn point is within 0.4 blocks of the player horizontally and 1.8 to
                    // 2.2 blocks above the feet.
                    double px = mc.player.getX() + (RANDOM.nextDouble() - 0.5) * 0.8;
                    double py = mc.player.getY() + 1.8 + RANDOM.nextDouble() * 0.4;
                    double pz = mc.player.getZ() + (RANDOM.nextDouble() - 0.5) * 0.8;
                    if (hunger < 20)
                        mc.level.addParticle(ParticleTypes.FALLING_HONEY, px, py, pz, 0, 0.02, 0);
                    if (love < 20)
                        mc.level.addParticle(ParticleTypes.FALLING_LAVA, px, py, pz, 0, 0.02, 0);
                }
            }
        } else {
            // 60–119 ticks, so the first idle sound comes 3 to 6 seconds after a plushie is picked
            // up.
            idleSoundTimer = 60 + RANDOM.nextInt(60);
            lastMood = null;
            PlushieHudOverlay.hideIfNotHeld();
        }

        // Drain buffered heal-presses and send one HealPacket per press — no cooldown
        while (ModKeybindings.HEAL_KEY.consumeClick()) {
            // This runs whether or not a plushie is held.
            PacketDistributor.sendToServer(new HealPacket());
        }
    }
}
