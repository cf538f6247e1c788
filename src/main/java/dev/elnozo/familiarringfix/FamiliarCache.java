/*
 * Holds one static IdentityRingCache of ring familiars, each value pairing a familiar with its tag
 * and deciding whether it may still be served.
 */
package dev.elnozo.familiarringfix;

import com.klikli_dev.occultism.common.entity.familiar.IFamiliar;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

// Every ring's familiar by ItemStack; one unused for 30 s goes at a sweep.
public final class FamiliarCache {
    public static final IdentityRingCache<CustomData, Level, Value> CACHE = new IdentityRingCache<>(256, 30_000_000_000L);

    public record Value(IFamiliar familiar, CompoundTag nbt) {
        public boolean valid(Level level) {
            // A null familiar passes; otherwise the entity must be unremoved and in exactly this
            // level, compared with ==.
            return this.familiar == null || !this.familiar.getFamiliarEntity().isRemoved() && this.familiar.getFamiliarEntity().level() == level;
        }
    }
}
