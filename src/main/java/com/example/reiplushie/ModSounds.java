/*
 * Registers the mod's sound events for the plushie, the cola and the dagger in one registry. Each
 * constant goes through sound(), which turns a dotted name into an id under the mod namespace and
 * queues a supplier on SOUNDS. Nothing is created until register attaches the registry to the mod
 * event bus, and the client looks each id up in the mod's sounds definitions to find audio.
 */
package com.example.reiplushie;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {

    /**
     * Declared first because sound() reads it while the holders below initialise, and static
     * fields run top to bottom.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
        DeferredRegister.create(Registries.SOUND_EVENT, ReiPlushieMod.MOD_ID);

    public static final DeferredHolder<SoundEvent, SoundEvent> REI_IDLE1  = sound("rei_plushie.idle1");
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_IDLE2  = sound("rei_plushie.idle2");
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_IDLE3  = sound("rei_plushie.idle3");
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_PET    = sound("rei_plushie.pet");
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_FEED   = sound("rei_plushie.feed");
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_HEAL   = sound("rei_plushie.heal");
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_DIES   = sound("rei_plushie.dies");

    public static final DeferredHolder<SoundEvent, SoundEvent> BLOXY_EQUIP        = sound("bloxy.equip");
    public static final DeferredHolder<SoundEvent, SoundEvent> BLOXY_DRINK        = sound("bloxy.drink");
    public static final DeferredHolder<SoundEvent, SoundEvent> BLOXY_SPEED_BOOST  = sound("bloxy.speed_boost");
    public static final DeferredHolder<SoundEvent, SoundEvent> BLOXY_SLOWNESS     = sound("bloxy.slowness");

    public static final DeferredHolder<SoundEvent, SoundEvent> GHOSTFIRE_STAB      = sound("ghostfire.stab");
    public static final DeferredHolder<SoundEvent, SoundEvent> GHOSTFIRE_BACKSTAB  = sound("ghostfire.backstab");
    public static final DeferredHolder<SoundEvent, SoundEvent> GHOSTFIRE_RESPAWN   = sound("ghostfire.respawn");
    public static final DeferredHolder<SoundEvent, SoundEvent> GHOSTFIRE_PLACE_RITUAL = sound("ghostfire.place_ritual");

    // Mood reactions
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_SCARED  = sound("rei_plushie.scared");
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_SLEEPY  = sound("rei_plushie.sleepy");
    public static final DeferredHolder<SoundEvent, SoundEvent> REI_SAD     = sound("rei_plushie.sad");

    /**
     * The name serves twice, as the registry path and as the sound id, so "bloxy.drink" yields
     * reiplushie:bloxy.drink for both.
     */
    private static DeferredHolder<SoundEvent, SoundEvent> sound(String name) {
        ResourceLocation loc = ResourceLocation.fromNamespaceAndPath(ReiPlushieMod.MOD_ID, name);
        // A variable-range event has no fixed hearing distance: its range follows the volume it is
        // played at.
        return SOUNDS.register(name, () -> SoundEvent.createVariableRangeEvent(loc));
    }

    public static void register(IEventBus modEventBus) {
        SOUNDS.register(modEventBus);
    }
}
