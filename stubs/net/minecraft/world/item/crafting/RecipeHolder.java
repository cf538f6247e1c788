// Stand-in.
package net.minecraft.world.item.crafting;
/**
 * No id here, unlike the real holder.
 */
public record RecipeHolder<T>(T value) {}
