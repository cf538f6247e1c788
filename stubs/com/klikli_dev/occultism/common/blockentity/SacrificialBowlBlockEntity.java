// Stand-in.
package com.klikli_dev.occultism.common.blockentity;
/**
 * Extends nothing here, unlike the real bowl, which is a block entity.
 */
public class SacrificialBowlBlockEntity {}
