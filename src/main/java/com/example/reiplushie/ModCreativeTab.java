/*
 * Builds one creative-mode tab whose icon is the plushie and whose contents are five of the mod's
 * items. Both the tab and its item lookups stay lazy until register attaches the registry to the
 * mod event bus.
 */
package com.example.reiplushie;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTab {

    public static final DeferredRegister<CreativeModeTab> TABS =
        DeferredRegister.create(Registries.CREATIVE_MODE_TAB, ReiPlushieMod.MOD_ID);

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> REI_TAB =
        TABS.register("main", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.reiplushie.main"))
            .icon(() -> new ItemStack(ModItems.REI_PLUSHIE.get()))
            .displayItems((params, output) -> {
                // The display callback runs when the tab's contents are built, after item
                // registration, so each get() here returns a registered item, and entries appear
                // in this order.
                output.accept(ModItems.REI_PLUSHIE.get());
                output.accept(ModItems.CHOCOLATE_MILK.get());
                output.accept(ModItems.TOAST.get());
                output.accept(ModItems.GHOSTFIRE_DAGGER.get());
                output.accept(ModItems.BLOXY_COLA.get());
                // SPAWN_RITUAL is not listed here
            })
            .build());

    public static void register(IEventBus modEventBus) {
        TABS.register(modEventBus);
    }

}
