// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceLocation id;
    T value;

    DeferredHolder(ResourceLocation id) { this.id = id; }

    public boolean isBound() { return value != null; }

    @Override
    public T get() {
        // Throws IllegalStateException; NeoForge throws NullPointerException.
        if (value == null) throw new IllegalStateException("Registry object not bound yet: " + id);
        return value;
    }
}
