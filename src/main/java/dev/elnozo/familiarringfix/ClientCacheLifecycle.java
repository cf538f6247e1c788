/*
 * Drives the shared familiar cache from the client: the end of each client tick runs the throttled
 * sweep, and logging out of a server empties the whole cache so no entries outlive the connection.
 */
package dev.elnozo.familiarringfix;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = FamiliarRingFix.MOD_ID, value = Dist.CLIENT)
public final class ClientCacheLifecycle {
    @SubscribeEvent
    public static void tick(ClientTickEvent.Post event) { FamiliarRingFix.sweep(); }

    @SubscribeEvent
    public static void logout(ClientPlayerNetworkEvent.LoggingOut event) { FamiliarCache.CACHE.clear(); }
}
