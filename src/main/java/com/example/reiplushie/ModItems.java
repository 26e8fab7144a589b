/*
 * Declares the mod's item registry with five custom items and a block item for the ritual block.
 * Each item is created by its supplier only when the registry event fires, after register has
 * attached the registry to the mod event bus.
 */
package com.example.reiplushie;

import com.example.reiplushie.item.BloxyColaItem;
import com.example.reiplushie.item.ChocolateMilkItem;
import com.example.reiplushie.item.GhostfireDaggerItem;
import com.example.reiplushie.item.ReiPlushieItem;
import com.example.reiplushie.item.ToastItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    /**
     * Must stay above the holders: static fields initialise in textual order, so a holder declared
     * earlier would call register on a null registry.
     */
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(Registries.ITEM, ReiPlushieMod.MOD_ID);

    public static final DeferredHolder<Item, ReiPlushieItem> REI_PLUSHIE =
        ITEMS.register("rei_plushie", ReiPlushieItem::new);

    public static final DeferredHolder<Item, ChocolateMilkItem> CHOCOLATE_MILK =
        ITEMS.register("chocolate_milk", ChocolateMilkItem::new);

    public static final DeferredHolder<Item, ToastItem> TOAST =
        ITEMS.register("toast", ToastItem::new);

    public static final DeferredHolder<Item, GhostfireDaggerItem> GHOSTFIRE_DAGGER =
        ITEMS.register("ghostfire_dagger", GhostfireDaggerItem::new);

    public static final DeferredHolder<Item, BloxyColaItem> BLOXY_COLA =
        ITEMS.register("bloxy_cola", BloxyColaItem::new);

    // BlockItem for the block registered in ModBlocks
    public static final DeferredHolder<Item, BlockItem> SPAWN_RITUAL =
        ITEMS.register("spawn_ritual", () -> new BlockItem(ModBlocks.SPAWN_RITUAL.get(), new Item.Properties()));

    /**
     * The block item's supplier calls ModBlocks.SPAWN_RITUAL.get() only when items are registered,
     * which happens after blocks, so the block already exists by then.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }

}
