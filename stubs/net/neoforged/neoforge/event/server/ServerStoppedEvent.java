// Stand-in.
package net.neoforged.neoforge.event.server;
/**
 * Carries no server here; NeoForge's event holds it.
 */
public class ServerStoppedEvent extends net.neoforged.bus.api.Event {}
