// Stand-in for the game's CompoundTag: named values, read back with the game's defaults when absent.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public byte getId() { return 10; }

    public Set<String> getAllKeys() { return values.keySet(); }

    public boolean isEmpty() { return values.isEmpty(); }

    public boolean contains(String key) { return values.containsKey(key); }

    /**
     * Type 99 matches no numeric value here, unlike the game, which treats it as any number.
     */
    public boolean contains(String key, int type) { return values.containsKey(key) && typeOf(values.get(key)) == type; }

    private static int typeOf(Object value) {
        if (value instanceof Boolean) return 1;
        if (value instanceof Integer) return 3;
        if (value instanceof Long) return 4;
        if (value instanceof Float) return 5;
        if (value instanceof String) return 8;
        return ((Tag) value).getId();
    }

    public void remove(String key) { values.remove(key); }

    public Tag put(String key, Tag value) { values.put(key, value); return value; }

    public void putInt(String key, int value) { values.put(key, value); }

    public void putLong(String key, long value) { values.put(key, value); }

    public void putFloat(String key, float value) { values.put(key, value); }

    public void putString(String key, String value) { values.put(key, value); }

    public void putBoolean(String key, boolean value) { values.put(key, value); }

    public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public long getLong(String key) { return values.get(key) instanceof Long l ? l : 0L; }

    public float getFloat(String key) { return values.get(key) instanceof Float f ? f : 0f; }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }

    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /**
     * The game's getList also takes an element type and gives an empty list on a mismatch, while
     * this stub's lists hold only compounds.
     */
    public ListTag getList(String key) { return values.get(key) instanceof ListTag l ? l : new ListTag(); }

    @Override
    public String toString() { return values.toString(); }
}
