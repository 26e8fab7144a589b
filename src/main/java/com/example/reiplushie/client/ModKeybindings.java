/*
 * Declares the heal key, H by default, and registers it on the client only, when the mod bus fires
 * the key-mapping registration event.
 */
package com.example.reiplushie.client;

import com.example.reiplushie.ReiPlushieMod;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = ReiPlushieMod.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModKeybindings {

    /**
     * The name and category strings are translation keys shown in the controls list.
     */
    public static final KeyMapping HEAL_KEY =
        new KeyMapping("key.reiplushie.heal", GLFW.GLFW_KEY_H, "key.categories.reiplushie");

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(HEAL_KEY);
    }
}
