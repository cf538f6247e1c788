// Stand-in.
package net.minecraft.world.entity;
import net.minecraft.world.level.Level;
public class Entity {
    private final String type;
    private final Level level;
    private boolean removed;
    /**
     * Takes a type name here; the real constructor takes an EntityType.
     */
    public Entity(String type, Level level) { this.type = type; this.level = level; }
    public Level level() { return this.level; }
    public boolean isRemoved() { return this.removed; }
    public void discard() { this.removed = true; }
    public net.minecraft.nbt.CompoundTag saveAsTag() { var tag = new net.minecraft.nbt.CompoundTag(); tag.put("id", this.type); return tag; }
}
