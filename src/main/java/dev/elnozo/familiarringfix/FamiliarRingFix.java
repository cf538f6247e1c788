/*
 * Mod entry point that ties the shared familiar cache to server lifecycle events. Each level
 * unload drops that world's entries, the end of each server tick runs the throttled sweep, and
 * server stop clears everything. The sweep method is also called from client ticks, so its timing
 * state is static and guarded by the class lock.
 */
package dev.elnozo.familiarringfix;

import com.mojang.logging.LogUtils;

import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.slf4j.Logger;

@Mod(FamiliarRingFix.MOD_ID)
public class FamiliarRingFix {
    public static final String MOD_ID = "familiarringfix";
    public static final Logger LOGGER = LogUtils.getLogger();
    private static long nextSweep;
    private static boolean swept;

    public FamiliarRingFix(IEventBus modEventBus) {
        NeoForge.EVENT_BUS.addListener(FamiliarRingFix::worldUnload);
        NeoForge.EVENT_BUS.addListener(FamiliarRingFix::serverTick);
        NeoForge.EVENT_BUS.addListener(FamiliarRingFix::serverStopped);
        LOGGER.info("[FamiliarRingFix] 1.1.0 loaded: bounded shared ring cache and bowl recipe guards.");
    }

    private static void worldUnload(LevelEvent.Unload event) {
        if (event.getLevel() instanceof Level world) FamiliarCache.CACHE.clearWorld(world);
    }

    // Sweeps the cache at most once per second, shared by client and server ticks.
    public static synchronized void sweep() {
        long now = System.nanoTime();
        // The first call is forced through by swept rather than by comparing against the field's
        // initial value. Comparing the difference with zero stays correct even if nanoTime wraps,
        // where a plain now >= nextSweep would not.
        if (!swept || now - nextSweep >= 0) {
            FamiliarCache.CACHE.sweep(now);
            nextSweep = now + 1_000_000_000L;
            swept = true;
        }
    }

    private static void serverTick(ServerTickEvent.Post event) { sweep(); }
    private static void serverStopped(ServerStoppedEvent event) { FamiliarCache.CACHE.clear(); }
}
