// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private int count;
    private int damage;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public boolean isEmpty() { return item == Items.AIR || count <= 0; }

    public int getCount() { return count; }

    public void shrink(int amount) { count -= amount; }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
        return components.containsKey(type) ? (T) components.get(type) : fallback;
    }

    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }

    public int getDamageValue() { return damage; }

    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // No creative or Unbreaking check here, unlike Minecraft.
        if (item.maxDamage <= 0) return;
        damage += amount;
        if (damage >= item.maxDamage) {
            shrink(1);
            damage = 0;
        }
    }
}
