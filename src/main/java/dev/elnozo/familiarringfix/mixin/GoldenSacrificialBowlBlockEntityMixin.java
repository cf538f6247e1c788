/*
 * Makes the golden bowl's item-use and sacrifice checks report false whenever no ritual recipe is
 * active. Both original methods are cancelled at their start in that case, so their bodies never
 * run with a null recipe.
 */
package dev.elnozo.familiarringfix.mixin;

import com.klikli_dev.occultism.common.blockentity.GoldenSacrificialBowlBlockEntity;
import com.klikli_dev.occultism.crafting.recipe.RitualRecipe;

import net.minecraft.world.item.crafting.RecipeHolder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = GoldenSacrificialBowlBlockEntity.class, remap = false)
public abstract class GoldenSacrificialBowlBlockEntityMixin {
    @Shadow public abstract RecipeHolder<RitualRecipe> getCurrentRitualRecipe();

    @Inject(method = {"itemUseFulfilled()Z", "sacrificeFulfilled()Z"}, at = @At("HEAD"), cancellable = true, remap = false)
    private void familiarringfix$guardMissingRitual(CallbackInfoReturnable<Boolean> cir) {
        if (this.getCurrentRitualRecipe() == null) cir.setReturnValue(false);
    }
}
