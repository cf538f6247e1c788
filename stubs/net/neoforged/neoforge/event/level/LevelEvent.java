// Stand-in.
package net.neoforged.neoforge.event.level;
import net.minecraft.world.level.LevelAccessor;
public class LevelEvent extends net.neoforged.bus.api.Event {
    private final LevelAccessor level;
    LevelEvent(LevelAccessor level) { this.level = level; }
    public LevelAccessor getLevel() { return this.level; }
    public static class Unload extends LevelEvent { public Unload(LevelAccessor level) { super(level); } }
}
