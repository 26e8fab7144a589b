/*
 * Checks that loading the mod registers its items, ritual block and sounds, fills the creative
 * tab, registers both network payloads and lets the plushie HUD draw.
 */
package com.example.reiplushie;

import static org.junit.jupiter.api.Assertions.*;

import com.example.reiplushie.client.PlushieHudOverlay;
import com.example.reiplushie.network.DaggerChargePacket;
import com.example.reiplushie.network.HealPacket;
import com.example.reiplushie.util.PlushieMood;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.junit.jupiter.api.Test;

class ModStartTest extends ModTest {

    @Test
    void loadingRegistersItemsBlockSoundsTabPayloadsAndHud() {
        assertEquals(6, ModItems.ITEMS.getEntries().size());
        // isBound is true only once registration has filled a holder, so this fails if an item
        // entry was never registered.
        assertTrue(ModItems.ITEMS.getEntries().stream().allMatch(DeferredHolder::isBound));
        assertTrue(ModBlocks.SPAWN_RITUAL.isBound());
        assertEquals(18, ModSounds.SOUNDS.getEntries().size());
        assertTrue(ModSounds.SOUNDS.getEntries().stream().allMatch(DeferredHolder::isBound));

        // List equality compares positions, so the tab must show these five items in exactly this
        // order.
        assertEquals(List.of(ModItems.REI_PLUSHIE.get(), ModItems.CHOCOLATE_MILK.get(), ModItems.TOAST.get(),
                        ModItems.GHOSTFIRE_DAGGER.get(), ModItems.BLOXY_COLA.get()),
                ModCreativeTab.REI_TAB.get().getDisplayItems().stream().map(ItemStack::getItem).toList());

        // The heal payload travels client to server and the dagger charge payload server to
        // client, so each is looked up in its own direction's map.
        assertTrue(PacketDistributor.TO_SERVER.containsKey(HealPacket.TYPE.id()));
        assertTrue(PacketDistributor.TO_CLIENT.containsKey(DaggerChargePacket.TYPE.id()));

        PlushieHudOverlay.updateStats(player.getMainHandItem(), PlushieMood.HAPPY);
        assertTrue(renderHud().contains("Mood: HAPPY"));
        // The HUD fields are static, so it is hidden again here; otherwise it would stay visible
        // into later tests.
        PlushieHudOverlay.hideIfNotHeld();
    }
}
