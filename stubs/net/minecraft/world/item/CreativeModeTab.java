// Stand-in for Minecraft. The tab is its own builder; title and icon are not shown.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private DisplayItemsGenerator displayItems;

    public static CreativeModeTab builder() { return new CreativeModeTab(); }

    public CreativeModeTab title(Component title) { return this; }

    public CreativeModeTab icon(Supplier<ItemStack> icon) { return this; }

    public CreativeModeTab displayItems(DisplayItemsGenerator displayItems) {
        this.displayItems = displayItems;
        return this;
    }

    public CreativeModeTab build() { return this; }

    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Reruns the generator on each call with null parameters; Minecraft caches the list and
        // passes real parameters.
        displayItems.accept(null, item -> items.add(new ItemStack(item)));
        return items;
    }

    public interface DisplayItemsGenerator {
        void accept(Object parameters, Output output);
    }

    public interface Output {
        void accept(ItemLike item);
    }
}
