/*
 * Checks that a ring keeps serving one familiar while it stays the same stack on a server level.
 * It also checks that sweeps, level unload, server stop and client logout drop cache entries, and
 * that a golden bowl only previews what a present ritual still needs. All tests share
 * FamiliarCache.CACHE and the SERVER level.
 */
package dev.elnozo.familiarringfix;

import static org.junit.jupiter.api.Assertions.*;

import com.klikli_dev.occultism.client.render.blockentity.GoldenSacrificialBowlRenderer;
import com.klikli_dev.occultism.common.blockentity.GoldenSacrificialBowlBlockEntity;
import com.klikli_dev.occultism.common.entity.familiar.IFamiliar;
import com.klikli_dev.occultism.common.item.tool.FamiliarRingItem;
import com.klikli_dev.occultism.crafting.recipe.RitualRecipe;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import org.junit.jupiter.api.Test;

class FamiliarRingFixTest {
    static final Level SERVER = new Level(false);
    static final String BAT = "occultism:bat_familiar";

    static ItemStack ring(String type) {
        ItemStack ring = new ItemStack(new FamiliarRingItem());
        ring.set(com.klikli_dev.occultism.registry.OccultismDataComponents.FAMILIAR_TYPE, type);
        return ring;
    }

    static IFamiliar read(ItemStack ring, Level level) { return new FamiliarRingItem.Curio(ring).getFamiliar(level); }

    /**
     * Puts an entry keyed and worlded by SERVER with the given last-use time, posts the event, and
     * reports whether find still hits. Putting first replaces any earlier entry for the key, so
     * each call judges one event.
     */
    static boolean kept(Event event, long lastUsed) {
        FamiliarCache.CACHE.put(SERVER, null, SERVER, null, lastUsed);
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(event);
        return FamiliarCache.CACHE.find(SERVER, null, SERVER, v -> true, 0) != null;
    }

    @Test
    void ringKeepsItsFamiliarAndLootRingsFillOnServersOnly() {
        ItemStack ring = ring(BAT);
        Object first = read(ring, SERVER);
        assertSame(first, read(ring, SERVER));
        // A fresh ring of the same type is a separate stack, so it gets its own familiar.
        assertNotSame(first, read(ring(BAT), SERVER));
        ring.set(com.klikli_dev.occultism.registry.OccultismDataComponents.FAMILIAR_TYPE, BAT);
        assertNotSame(first, read(ring, SERVER));
        assertNull(read(ring(null), SERVER));
        assertNull(read(ring(BAT), new Level(true)));
    }

    @Test
    void familiarPutInRingIsServedWhileAlive() {
        ItemStack ring = ring(null);
        IFamiliar familiar = read(ring(BAT), SERVER);
        new FamiliarRingItem.Curio(ring).setFamiliar(familiar, null);
        assertSame(familiar, read(ring, SERVER));
        familiar.getFamiliarEntity().discard();
        assertNotSame(familiar, read(ring, SERVER));
    }

    @Test
    void ticksSweepUnusedEntriesAtMostOncePerSecond() throws InterruptedException {
        Thread.sleep(1000); // the shared throttle is open
        long now = System.nanoTime();
        // The entry is 29 s old against the 30 s lifetime, so it survives even if this tick
        // sweeps.
        assertTrue(kept(new ServerTickEvent.Post(), now - 29_000_000_000L));
        // The entry is 31 s old but kept, because the server tick above used up the
        // once-per-second sweep.
        assertTrue(kept(new ClientTickEvent.Post(), now - 31_000_000_000L));
        Thread.sleep(1000);
        // A second later the throttle is open again, and this client tick sweeps the 31 s entry
        // away.
        assertFalse(kept(new ClientTickEvent.Post(), now - 31_000_000_000L));
    }

    @Test
    void unloadStopAndLogoutDropEntries() {
        // An equal but distinct Level(false) leaves the entry, so worlds match by identity, not
        // equals.
        assertTrue(kept(new LevelEvent.Unload(new Level(false)), 0));
        assertFalse(kept(new LevelEvent.Unload(SERVER), 0) || kept(new ServerStoppedEvent(), 0) || kept(new ClientPlayerNetworkEvent.LoggingOut(), 0));
    }

    @Test
    void bowlWithoutRitualIsUnfulfilledAndRendererDrawsOnlyUnfulfilledPreviews() {
        var bowl = new GoldenSacrificialBowlBlockEntity(null);
        assertFalse(bowl.itemUseFulfilled() || bowl.sacrificeFulfilled());
        var buffer = new net.minecraft.client.renderer.MultiBufferSource();
        var renderer = new GoldenSacrificialBowlRenderer();
        renderer.render(bowl, 0, null, buffer, 0, 0);
        // requiresItemUse false makes itemUseFulfilled true, so no item is drawn;
        // requiresSacrifice true leaves sacrificeFulfilled false, so sacrifice is drawn.
        renderer.render(new GoldenSacrificialBowlBlockEntity(new RitualRecipe(false, true)), 0, null, buffer, 0, 0);
        // The ritual-less bowl must add nothing even though both its checks report false.
        assertEquals("[sacrifice]", buffer.drawn.toString());
    }
}
