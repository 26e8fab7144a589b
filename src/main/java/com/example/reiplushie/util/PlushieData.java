/*
 * Reads and writes a plushie's hunger, love, sleepiness and trait in the stack's custom data tag.
 * Every write copies the tag, changes one key and sets a new component, so the other keys survive;
 * stats are clamped to 0..100 on both read and write, and an absent stat reads as 100.
 */
package com.example.reiplushie.util;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class PlushieData {

    public static final String HUNGER_KEY = "hunger";
    public static final String LOVE_KEY = "love";
    public static final String SLEEPINESS_KEY = "sleepiness";
    public static final String TRAIT_KEY = "trait";

    public static final int MAX_STAT = 100;

    public static int getHunger(ItemStack stack) { return getStat(stack, HUNGER_KEY); }

    public static void setHunger(ItemStack stack, int value) { setStat(stack, HUNGER_KEY, value); }

    public static int getLove(ItemStack stack) { return getStat(stack, LOVE_KEY); }

    public static void setLove(ItemStack stack, int value) { setStat(stack, LOVE_KEY, value); }

    public static int getSleepiness(ItemStack stack) { return getStat(stack, SLEEPINESS_KEY); }

    public static void setSleepiness(ItemStack stack, int value) { setStat(stack, SLEEPINESS_KEY, value); }

    public static PlushieTrait getTrait(ItemStack stack) {
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        // An absent trait gives null; a stored name that matches no constant makes valueOf throw.
        return tag.contains(TRAIT_KEY) ? PlushieTrait.valueOf(tag.getString(TRAIT_KEY)) : null;
    }

    public static void setTrait(ItemStack stack, PlushieTrait trait) {
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        tag.putString(TRAIT_KEY, trait.name());
        // copyTag returns a copy, so the change reaches the stack only through this new component.
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    // ── Stat helpers: 0..100, full when unset ──
    private static int getStat(ItemStack stack, String key) {
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        return tag.contains(key) ? clamp(tag.getInt(key)) : MAX_STAT;
    }

    private static void setStat(ItemStack stack, String key, int value) {
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        // Example: setHunger(stack, 150) stores 100 and setLove(stack, -5) stores 0.
        tag.putInt(key, clamp(value));
        // Setting the component again is what stores the change, since the edited tag is only a
        // copy.
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    private static int clamp(int value) {
        // Both bounds are inclusive, so 0 and 100 are kept as they are.
        return Math.max(0, Math.min(value, MAX_STAT));
    }
}
