// Stand-in.
package net.minecraft.client.renderer;
/**
 * A class recording names here; the real MultiBufferSource is an interface handing out vertex
 * consumers.
 */
public class MultiBufferSource { public final java.util.List<String> drawn = new java.util.ArrayList<>(); }
