// Stand-in.
package net.minecraft.world.entity;
import net.minecraft.world.level.Level;
public class EntityType {
    static final java.util.Set<?> FAMILIARS = java.util.Set.of("occultism:bat_familiar", "occultism:greedy_familiar");
    static class Familiar extends Entity implements com.klikli_dev.occultism.common.entity.familiar.IFamiliar {
        Familiar(Object type, Level level) { super((String) type, level); }
        public Entity getFamiliarEntity() { return this; }
    }
    public static Entity loadEntityRecursive(net.minecraft.nbt.CompoundTag tag, Level level, java.util.function.Function<Entity, Entity> onLoad) { return FAMILIARS.contains(tag.get("id")) ? onLoad.apply(new Familiar(tag.get("id"), level)) : null; }
}
