// Stand-in.
package com.klikli_dev.occultism.registry;
import net.minecraft.core.component.DataComponentType;
public class OccultismDataComponents {
    public static final DataComponentType<net.minecraft.world.item.component.CustomData> FAMILIAR_DATA = new DataComponentType<>();
    public static final DataComponentType<String> FAMILIAR_TYPE = new DataComponentType<>();
}
