/*
 * Redirects the two fulfillment checks inside the golden bowl renderer's render method so that,
 * with no active ritual recipe, each reads as already fulfilled instead of calling into the bowl.
 */
package dev.elnozo.familiarringfix.mixin;

import com.klikli_dev.occultism.common.blockentity.GoldenSacrificialBowlBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "com.klikli_dev.occultism.client.render.blockentity.GoldenSacrificialBowlRenderer", remap = false)
public abstract class GoldenSacrificialBowlRendererMixin {
    @Redirect(method = "render(Lcom/klikli_dev/occultism/common/blockentity/SacrificialBowlBlockEntity;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;II)V",
            at = @At(value = "INVOKE", target = "Lcom/klikli_dev/occultism/common/blockentity/GoldenSacrificialBowlBlockEntity;itemUseFulfilled()Z"), remap = false)
    private boolean familiarringfix$skipMissingItemPreview(GoldenSacrificialBowlBlockEntity bowl) {
        // With a null recipe this short-circuits to true without calling itemUseFulfilled; with a
        // recipe present it returns exactly what the original call would.
        return bowl.getCurrentRitualRecipe() == null || bowl.itemUseFulfilled();
    }

    @Redirect(method = "render(Lcom/klikli_dev/occultism/common/blockentity/SacrificialBowlBlockEntity;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;II)V",
            at = @At(value = "INVOKE", target = "Lcom/klikli_dev/occultism/common/blockentity/GoldenSacrificialBowlBlockEntity;sacrificeFulfilled()Z"), remap = false)
    private boolean familiarringfix$skipMissingSacrificePreview(GoldenSacrificialBowlBlockEntity bowl) {
        // Same guard for the sacrifice check: a null recipe yields true, and otherwise
        // sacrificeFulfilled decides.
        return bowl.getCurrentRitualRecipe() == null || bowl.sacrificeFulfilled();
    }
}
