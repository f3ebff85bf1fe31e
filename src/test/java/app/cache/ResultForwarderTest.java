/*
 * Checks that ResultForwarder stores an AdResult's value in a PairCache under its key, and that
 * PairCache drops and records its eldest entry once it passes its maximum size.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import adclient.ClientConfig;

import android.util.Pair;

import com.google.android.gms.internal.ads.ov1;
import com.google.android.gms.internal.ads.xx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultForwarderTest {

    @Test
    public void aResultIsStoredUnderItsKeyWhileTheFlagIsOn() {
        PairCache cache = new PairCache(10);
        ov1 request = new ov1();
        // The map holds a Pair whose second element is the result's value.
        new ResultForwarder(request, cache, "banner").a(new AdResult("creative"));
        Pair<?, ?> stored = (Pair<?, ?>) cache.map.get("banner");
        assertEquals("creative", stored.second);

        // A null result stores nothing. So does a result passed while the xx.a7 flag is false, and
        // the finally block turns the flag back on so other tests see it set. Only banner stays in
        // the map.
        new ResultForwarder(request, cache, "empty").a(null);
        ClientConfig.flags().put(xx.a7, false);
        try {
            new ResultForwarder(request, cache, "off").a(new AdResult("creative"));
        } finally {
            ClientConfig.flags().put(xx.a7, true);
        }
        assertEquals(1, cache.map.size());
    }

    @Test
    public void pastTheMaximumTheEldestIsDroppedAndRecorded() {
        PairCache cache = new PairCache(2);
        cache.store("a", "1", new ov1());
        cache.store("b", "2", new ov1());
        assertTrue(PairCache.evicted(cache).isEmpty());
        // With maxSize 2, the third store drops a, the eldest, and records it with its value 1 as
        // the only evicted pair.
        cache.store("c", "3", new ov1());
        assertEquals(2, cache.map.size());
        assertTrue(cache.map.containsKey("b") && cache.map.containsKey("c"));
        assertEquals(1, PairCache.evicted(cache).size());
        assertEquals("a", PairCache.evicted(cache).get(0).first);
        assertEquals("1", PairCache.evicted(cache).get(0).second);
    }
}
