/*
 * Saves a server player from death if they carry a fully charged Ghostfire dagger whose spawn
 * ritual has been placed. It checks both hands first, then the main inventory, and then scans a
 * cube around the death position for a spawn ritual block. If it finds one, it cancels the death,
 * restores half health, and teleports the player onto the ritual spot. It then removes the block,
 * clears the dagger's ritual flag and charge, plays the respawn sound, and sends a charge of 0 to
 * the client.
 */
package com.example.reiplushie.event;

import com.example.reiplushie.ModBlocks;
import com.example.reiplushie.ModSounds;
import com.example.reiplushie.item.GhostfireDaggerItem;
import com.example.reiplushie.network.DaggerChargePacket;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber(modid = "reiplushie", bus = EventBusSubscriber.Bus.GAME)
public class GhostfireEvents {

    /**
     * Half-width of the cube that is searched: 64 gives 129 blocks per side, so up to about 2.1
     * million block-state reads when no ritual is near.
     */
    private static final int SEARCH_RADIUS = 64;

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        // Only server-side players are handled; mobs and client entities fall through and die
        // normally.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        ItemStack dagger = ItemStack.EMPTY;
        // Hands are checked before the inventory, so a held dagger is the one that gets reset.
        // getCharge caps at MAX_CHARGE, so the >= test means the charge is exactly full.
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.getItemInHand(hand);
            if (stack.getItem() instanceof GhostfireDaggerItem
                    && GhostfireDaggerItem.getRitualPlaced(stack)
                    && GhostfireDaggerItem.getCharge(stack) >= GhostfireDaggerItem.MAX_CHARGE) {
                dagger = stack;
                break;
            }
        }
        // Fallback scan of the main inventory list, used only when neither hand held a qualifying
        // dagger.
        if (dagger.isEmpty()) {
            for (ItemStack stack : player.getInventory().items) {
                if (stack.getItem() instanceof GhostfireDaggerItem
                        && GhostfireDaggerItem.getRitualPlaced(stack)
                        && GhostfireDaggerItem.getCharge(stack) >= GhostfireDaggerItem.MAX_CHARGE) {
                    dagger = stack;
                    break;
                }
            }
        }

        // With no qualifying dagger, the death goes ahead unchanged.
        if (dagger.isEmpty()) return;

        BlockPos playerPos = player.blockPosition();
        BlockPos ritualPos = findRitualBlock(player, playerPos, SEARCH_RADIUS);
        // If no ritual is within range, the death also goes ahead, and the dagger keeps its charge
        // and placed flag.
        if (ritualPos == null) return;

        event.setCanceled(true);
        player.setHealth(player.getMaxHealth() / 2.0f);
        // The +0.5 offsets centre the player on the block column, and +1.0 puts them one block
        // above the ritual's position.
        player.teleportTo(ritualPos.getX() + 0.5, ritualPos.getY() + 1.0, ritualPos.getZ() + 0.5);

        // Destroy the block
        player.level().setBlock(ritualPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);

        // Resetting both values means the player must place a new ritual and recharge the dagger
        // before it can prevent another death.
        GhostfireDaggerItem.setRitualPlaced(dagger, false);
        GhostfireDaggerItem.setCharge(dagger, 0);

        player.level().playSound(null, ritualPos,
                ModSounds.GHOSTFIRE_RESPAWN.get(), player.getSoundSource(), 1.0f, 1.0f);
        // Keeps the client's charge display in step with the reset.
        DaggerChargePacket.sendToPlayer(player, 0);
    }

    /**
     * Scans x, then y, then z, each from the negative corner upward, and returns the first match.
     * The result is therefore not the closest ritual: one at offset (-5,0,0) is found before one
     * at (1,0,0). Returns null when none is in the cube.
     */
    private static BlockPos findRitualBlock(ServerPlayer player, BlockPos center, int radius) {
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos pos = center.offset(dx, dy, dz);
                    if (player.level().getBlockState(pos).is(ModBlocks.SPAWN_RITUAL.get())) {
                        return pos;
                    }
                }
            }
        }
        return null;
    }
}
