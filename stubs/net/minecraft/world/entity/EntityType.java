// Stand-in.
package net.minecraft.world.entity;
import net.minecraft.world.level.Level;
public class EntityType {
    static class Familiar extends Entity implements com.klikli_dev.occultism.common.entity.familiar.IFamiliar {
        Familiar(String type, Level level) { super(type, level); }
        public Entity getFamiliarEntity() { return this; }
    }
    /**
     * Builds only ids ending _familiar here; the real method loads any registered type with
     * passengers.
     */
    public static Entity loadEntityRecursive(net.minecraft.nbt.CompoundTag tag, Level level, java.util.function.Function<Entity, Entity> onLoad) { return tag.get("id") instanceof String id && id.endsWith("_familiar") ? onLoad.apply(new Familiar(id, level)) : null; }
}
