// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }

    /**
     * Only putInt values read back; Minecraft also converts other numeric tags.
     */
    public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public void putInt(String key, int value) { values.put(key, value); }

    public boolean getBoolean(String key) { return Boolean.TRUE.equals(values.get(key)); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    public void putString(String key, String value) { values.put(key, value); }

    public void putUUID(String key, UUID value) { values.put(key, value); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.values.putAll(values);
        return copy;
    }
}
