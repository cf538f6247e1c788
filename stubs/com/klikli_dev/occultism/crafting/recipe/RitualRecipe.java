// Stand-in.
package com.klikli_dev.occultism.crafting.recipe;
public record RitualRecipe(boolean requiresItemUse, boolean requiresSacrifice) {}
