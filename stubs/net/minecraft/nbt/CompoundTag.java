// Stand-in.
package net.minecraft.nbt;
public class CompoundTag extends java.util.HashMap<String, Object> {
    /**
     * Reads a stored Boolean here; the real tag reads a byte and tests non-zero.
     */
    public boolean getBoolean(String key) { return get(key) instanceof Boolean b && b; }
    public CompoundTag getCompound(String key) { return get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    public CompoundTag copy() { CompoundTag copy = new CompoundTag(); forEach((k, v) -> copy.put(k, v instanceof CompoundTag t ? t.copy() : v)); return copy; }
}
