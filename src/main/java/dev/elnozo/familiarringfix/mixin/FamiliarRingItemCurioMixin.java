/*
 * Replaces the ring curio's familiar lookup with one backed by the shared FamiliarCache, keyed by
 * the ring stack, its familiar data component and the level. getFamiliar checks the cache first;
 * on a miss it rebuilds the entity from the stored tag and caches the result. When setFamiliar
 * returns, the stack's entry is dropped and re-cached if the new familiar is a live entity. The
 * shadowed familiar and cachedNbt fields are kept in step with whatever the cache returns.
 */
package dev.elnozo.familiarringfix.mixin;

import com.klikli_dev.occultism.common.entity.familiar.IFamiliar;
import com.klikli_dev.occultism.common.item.tool.FamiliarRingItem;
import com.klikli_dev.occultism.registry.OccultismDataComponents;

import dev.elnozo.familiarringfix.FamiliarCache;
import dev.elnozo.familiarringfix.FamiliarNbt;
import dev.elnozo.familiarringfix.IdentityRingCache;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "com.klikli_dev.occultism.common.item.tool.FamiliarRingItem$Curio", remap = false)
public abstract class FamiliarRingItemCurioMixin {
    @Shadow @Final private ItemStack stack;
    @Shadow private IFamiliar familiar;
    @Shadow private CompoundTag cachedNbt;

    // Serves the familiar from the shared cache; on a miss, loads it from the ring data and caches it.
    @Inject(method = "getFamiliar(Lnet/minecraft/world/level/Level;)Lcom/klikli_dev/occultism/common/entity/familiar/IFamiliar;",
            at = @At("HEAD"), cancellable = true)
    private void familiarringfix$getFamiliar(Level level, CallbackInfoReturnable<IFamiliar> cir) {
        // Runs before the data component is read, so the cache lookup below sees the stack as left
        // by this server-side call.
        if (!level.isClientSide() && this.stack.getItem() instanceof FamiliarRingItem ring) ring.handleFamiliarTypeTag(this.stack);
        CustomData data = this.stack.get(OccultismDataComponents.FAMILIAR_DATA);
        long now = System.nanoTime();
        IdentityRingCache.Entry<CustomData, Level, FamiliarCache.Value> hit = FamiliarCache.CACHE.find(
                this.stack, data, level, v -> v.valid(level), now);
        if (hit != null) {
            this.familiar = hit.value().familiar();
            this.cachedNbt = hit.value().nbt();
            cir.setReturnValue(this.familiar);
            return;
        }
        CompoundTag raw = FamiliarNbt.entityTag(data);
        // The cached tag is a copy, and the loader gets a second copy, so whatever loading does to
        // its argument leaves cachedNbt untouched.
        this.cachedNbt = raw == null ? null : raw.copy();
        this.familiar = null;
        if (this.cachedNbt != null) {
            Entity loaded = EntityType.loadEntityRecursive(this.cachedNbt.copy(), level, e -> e);
            if (loaded instanceof IFamiliar value) this.familiar = value;
        }
        // The result is cached even when familiar stayed null (no tag, or a loaded entity that is
        // not an IFamiliar), under the same timestamp used for the lookup.
        FamiliarCache.CACHE.put(this.stack, data, level, new FamiliarCache.Value(this.familiar, this.cachedNbt), now);
        cir.setReturnValue(this.familiar);
    }

    @Inject(method = "setFamiliar(Lcom/klikli_dev/occultism/common/entity/familiar/IFamiliar;Lnet/minecraft/core/HolderLookup$Provider;)V", at = @At("RETURN"))
    private void familiarringfix$changed(IFamiliar value, HolderLookup.Provider registries, CallbackInfo ci) {
        FamiliarCache.CACHE.invalidate(this.stack);
        // Only a live entity is re-cached, keyed by that entity's own level; otherwise the entry
        // stays invalidated and the next getFamiliar reloads from data.
        if (this.familiar != null && this.familiar.getFamiliarEntity() != null && !this.familiar.getFamiliarEntity().isRemoved()) {
            FamiliarCache.CACHE.put(this.stack,
                    this.stack.get(OccultismDataComponents.FAMILIAR_DATA),
                    this.familiar.getFamiliarEntity().level(),
                    new FamiliarCache.Value(this.familiar, this.cachedNbt),
                    System.nanoTime());
        }
    }
}
