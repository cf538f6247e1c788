/*
 * Keeps at most capacity entries in one list, oldest use first. put drops any entry with the same
 * key, evicts the head when the list is full, and then appends. find re-puts each hit, so the hit
 * moves to the tail with a fresh time. Each method locks the cache, so a find's check and refresh
 * act as one step.
 */
package dev.elnozo.familiarringfix;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

// A bounded ring of entries matched by identity (==), shared by client and server threads.
public final class IdentityRingCache<D, W, V> {
    public record Entry<D, W, V>(Object key, D data, W world, V value, long lastUsed) {}

    private final List<Entry<D, W, V>> entries = new ArrayList<>();
    private final int capacity;
    private final long ttl;

    public IdentityRingCache(int capacity, long ttl) { this.capacity = capacity; this.ttl = ttl; }

    public synchronized Entry<D, W, V> find(Object key, D data, W world, Predicate<V> valid, long now) {
        for (Entry<D, W, V> e : this.entries) {
            if (e.key() != key) continue;
            // A key match with other data or another world, or a value failing valid, counts as a
            // miss, and the stale entry stays until it is replaced, invalidated or swept.
            if (e.data() != data || e.world() != world || !valid.test(e.value())) return null;
            put(key, data, world, e.value(), now);
            return this.entries.get(this.entries.size() - 1);
        }
        return null;
    }

    public synchronized void put(Object key, D data, W world, V value, long now) {
        invalidate(key);
        if (this.entries.size() == this.capacity) this.entries.remove(0);
        this.entries.add(new Entry<>(key, data, world, value, now));
    }

    public synchronized void invalidate(Object key) { this.entries.removeIf(e -> e.key() == key); }
    public synchronized void clearWorld(W world) { this.entries.removeIf(e -> e.world() == world); }
    public synchronized void clear() { this.entries.clear(); }

    // Subtraction survives nanoTime wrapping.
    public synchronized void sweep(long now) { this.entries.removeIf(e -> now - e.lastUsed() >= this.ttl); }
}
