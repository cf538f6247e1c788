/*
 * Returns the familiar tag from a ring's data, or null when the data is null or hasFamiliar is
 * unset.
 */
package dev.elnozo.familiarringfix;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.component.CustomData;

public final class FamiliarNbt {
    public static CompoundTag entityTag(CustomData data) {
        return data != null && data.getUnsafe().getBoolean("hasFamiliar") ? data.getUnsafe().getCompound("familiar") : null;
    }
}
