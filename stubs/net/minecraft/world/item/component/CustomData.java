// Stand-in.
package net.minecraft.world.item.component;
public record CustomData(net.minecraft.nbt.CompoundTag getUnsafe) { public static CustomData of(net.minecraft.nbt.CompoundTag tag) { return new CustomData(tag.copy()); } }
