package app.cache;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Insertion-ordered map whose eviction check runs under the owning PairCache's lock, so the size
 * limit and the evicted list are read and changed together.
 */
final class EvictingPairMap extends LinkedHashMap {
    final PairCache owner;

    EvictingPairMap(PairCache owner) {
        super();
        this.owner = owner;
    }

    // Once the map grows past the cache limit, the eldest entry is recorded as evicted.
    @Override
    protected final boolean removeEldestEntry(Map.Entry entry) {
        synchronized (this.owner) {
            if (size() <= PairCache.maxSize(this.owner)) {
                return false;
            }
            // Keeps the key and the value's second element of the dropped entry; the map still
            // returns true only while it exceeds the limit.
            PairCache.evicted(this.owner).add(new Pair<>((String) entry.getKey(), (String) ((Pair) entry.getValue()).second));
            return size() > PairCache.maxSize(this.owner);
        }
    }
}
