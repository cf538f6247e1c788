// Stand-in.
package com.klikli_dev.occultism.common.blockentity;
import com.klikli_dev.occultism.crafting.recipe.RitualRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
public class GoldenSacrificialBowlBlockEntity extends SacrificialBowlBlockEntity {
    private final RecipeHolder<RitualRecipe> recipe;
    /**
     * Built from a ritual here; the real block entity takes a position and state.
     */
    public GoldenSacrificialBowlBlockEntity(RitualRecipe ritual) { this.recipe = ritual == null ? null : new RecipeHolder<>(ritual); }
    public RecipeHolder<RitualRecipe> getCurrentRitualRecipe() { return this.recipe; }
    public boolean itemUseFulfilled() { return !this.recipe.value().requiresItemUse(); }
    public boolean sacrificeFulfilled() { return !this.recipe.value().requiresSacrifice(); }
}
