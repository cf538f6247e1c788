// Stand-in.
package com.klikli_dev.occultism.common.entity.familiar;
public interface IFamiliar { net.minecraft.world.entity.Entity getFamiliarEntity(); }
