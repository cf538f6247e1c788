// Stand-in.
package com.klikli_dev.occultism.client.render.blockentity;
import com.klikli_dev.occultism.common.blockentity.*;
public class GoldenSacrificialBowlRenderer {
    public void render(SacrificialBowlBlockEntity bowl, float partialTick, com.mojang.blaze3d.vertex.PoseStack pose, net.minecraft.client.renderer.MultiBufferSource buffer, int light, int overlay) {
        var golden = (GoldenSacrificialBowlBlockEntity) bowl;
        if (!golden.itemUseFulfilled()) buffer.drawn.add("item");
        if (!golden.sacrificeFulfilled()) buffer.drawn.add("sacrifice");
    }
}
