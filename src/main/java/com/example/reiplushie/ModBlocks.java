/*
 * Creates the mod's block registry and queues one ritual block on it. Nothing is built until
 * register hands the registry to the mod event bus, and SPAWN_RITUAL resolves only after that
 * registry event has fired.
 */
package com.example.reiplushie;

import com.example.reiplushie.block.SpawnRitualBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
        DeferredRegister.create(Registries.BLOCK, ReiPlushieMod.MOD_ID);

    public static final DeferredHolder<Block, SpawnRitualBlock> SPAWN_RITUAL =
        BLOCKS.register("spawn_ritual", SpawnRitualBlock::new);

    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
