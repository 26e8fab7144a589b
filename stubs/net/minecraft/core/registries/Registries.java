// Stand-in for Minecraft. A registry is named by the class of its entries.
package net.minecraft.core.registries;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class Registries {
    public static final Class<SoundEvent> SOUND_EVENT = SoundEvent.class;
    public static final Class<Block> BLOCK = Block.class;
    public static final Class<Item> ITEM = Item.class;
    public static final Class<CreativeModeTab> CREATIVE_MODE_TAB = CreativeModeTab.class;
}
