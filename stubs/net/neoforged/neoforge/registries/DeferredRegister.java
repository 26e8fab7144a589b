// Stand-in for NeoForge. Holders are bound by RegisterEvent on the mod bus.
package net.neoforged.neoforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final Class<T> registryKey;
    private final String namespace;
    private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Class<T> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Class<T> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    /**
     * A repeated name makes a second holder here; NeoForge throws on duplicates.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        DeferredHolder<T, I> holder = new DeferredHolder<>(ResourceLocation.fromNamespaceAndPath(namespace, name));
        entries.put(holder, supplier);
        return holder;
    }

    public void register(IEventBus modBus) {
        modBus.addListener(RegisterEvent.class, event -> {
            // Values go only into the holders; NeoForge also adds them to the registry.
            if (event.getRegistryKey() == registryKey) entries.forEach(DeferredRegister::bind);
        });
    }

    @SuppressWarnings("unchecked")
    private static <T, I extends T> void bind(DeferredHolder<T, I> holder, Supplier<? extends T> supplier) {
        holder.value = (I) supplier.get();
    }

    public Collection<DeferredHolder<T, ? extends T>> getEntries() { return entries.keySet(); }
}
