// Stand-in.
package com.klikli_dev.occultism.common.item.tool;
import static com.klikli_dev.occultism.registry.OccultismDataComponents.*;
import com.klikli_dev.occultism.common.entity.familiar.IFamiliar;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.*;
public class FamiliarRingItem extends Item {
    public void handleFamiliarTypeTag(ItemStack stack) { if (stack.get(FAMILIAR_TYPE) != null) write(stack, new net.minecraft.world.entity.Entity(stack.get(FAMILIAR_TYPE), null).saveAsTag()); stack.set(FAMILIAR_TYPE, null); }
    static void write(ItemStack stack, CompoundTag familiar) { var data = new CompoundTag(); data.put("hasFamiliar", familiar != null); data.put("familiar", familiar); stack.set(FAMILIAR_DATA, net.minecraft.world.item.component.CustomData.of(data)); }
    public static class Curio {
        private final ItemStack stack;
        private IFamiliar familiar;
        private CompoundTag cachedNbt;
        public Curio(ItemStack stack) { this.stack = stack; }
        /**
         * Returns only the field here, so a new Curio gives null; Occultism rebuilds the familiar
         * from the ring's data.
         */
        public IFamiliar getFamiliar(net.minecraft.world.level.Level level) { return this.familiar; }
        public void setFamiliar(IFamiliar familiar, net.minecraft.core.HolderLookup.Provider registries) { this.familiar = familiar; write(this.stack, this.cachedNbt = familiar == null ? null : familiar.getFamiliarEntity().saveAsTag()); }
    }
}
