// Stand-in.
package net.minecraft.world.item;
import net.minecraft.core.component.DataComponentType;
public record ItemStack(Item getItem, java.util.Map<DataComponentType<?>, Object> components) {
    public ItemStack(Item item) { this(item, new java.util.HashMap<>()); }
    public <T> T get(DataComponentType<T> type) { return (T) this.components.get(type); }
    /**
     * Returns nothing here; the real set returns the previous value.
     */
    public <T> void set(DataComponentType<T> type, T value) { this.components.put(type, value); }
}
