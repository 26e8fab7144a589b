// Stand-in for NeoForge's FML. Loads the mod once in a process, as FML would: constructs its
// @Mod class with a new mod bus, registers its @EventBusSubscriber classes, fires the registrations.
package net.neoforged.fml;

import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static boolean loaded;

    public static synchronized void load(Dist dist) throws Exception {
        if (loaded) return;
        loaded = true;
        FMLEnvironment.dist = dist;
        IEventBus modBus = BusBuilder.builder().build();
        List<Class<?>> classes = modClasses();
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) type.getConstructor(IEventBus.class).newInstance(modBus);
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
            }
        }
        // Only these four registries get a RegisterEvent, in this order, while FML fires one for
        // every registry.
        for (Class<?> registry : List.of(Registries.SOUND_EVENT, Registries.BLOCK, Registries.ITEM, Registries.CREATIVE_MODE_TAB)) {
            modBus.post(new RegisterEvent(registry));
        }
        if (dist == Dist.CLIENT) modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
    }

    // The classes beside the mod's neoforge.mods.toml, in a folder or jar
    private static List<Class<?>> modClasses() throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        URI toml = loader.getResource("META-INF/neoforge.mods.toml").toURI();
        if (toml.getScheme().equals("jar")) FileSystems.newFileSystem(toml, Map.of());
        Path root = Path.of(toml).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace('/', '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        return classes;
    }
}
