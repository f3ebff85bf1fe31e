package app.cache;

import android.util.Pair;

import com.google.android.gms.internal.ads.ov1;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps at most maxSize results by key, dropping the eldest; every dropped key and value is kept in
 * the evicted list. EvictingPairMap reads both under this object's lock.
 */
public class PairCache {
    private final int maxSize;
    private final List<Pair<String, String>> evicted = new ArrayList<>();
    /**
     * This field is built before the constructor body runs, so maxSize still reads 0 while the map
     * is being constructed; the map may use it only afterwards.
     */
    final EvictingPairMap map = new EvictingPairMap(this);

    public PairCache(int maxSize) {
        this.maxSize = maxSize;
    }

    static int maxSize(PairCache cache) {
        return cache.maxSize;
    }

    static List<Pair<String, String>> evicted(PairCache cache) {
        return cache.evicted;
    }

    /**
     * The request is kept paired with the value. The lock keeps an eviction and its evicted entry
     * together.
     */
    public synchronized void store(String key, String value, ov1 request) {
        map.put(key, new Pair<>(request, value));
    }
}
