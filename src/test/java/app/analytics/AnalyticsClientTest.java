/*
 * Runs one Robolectric test that drives an AnalyticsClient through its setters and reads each
 * result back. It covers user properties, conditional properties, consent, the current screen and
 * logged events. The event checks read the events list of a t2_2 object built with the same
 * context and name, which records what the client logs.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.internal.measurement.t2_2;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsClientTest {

    private static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    @Test
    public void whatIsSetThroughTheClientIsReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        AnalyticsClient client = AnalyticsClient.create(context, "maze", null, null, null);

        client.setUserProperty("app", "level", "3");
        client.setUserProperty("app", "_internal", "x");
        // Names that start with an underscore are left out unless the last argument is true, so
        // the same two properties give one entry and then two.
        assertEquals(Map.of("level", "3"), client.getUserProperties("app", null, false));
        assertEquals(2, client.getUserProperties("app", null, true).size());

        client.setConditionalUserProperty("app", "promo_a", bundle("value", "1"));
        client.setConditionalUserProperty("app", "other", bundle("value", "2"));
        // The second argument works as a name prefix: promo_a matches promo, and other does not.
        List<Bundle> promos = client.getConditionalUserProperties("app", "promo");
        assertEquals(1, promos.size());
        assertEquals("1", promos.get(0).getString("value"));

        client.setConsent(bundle("ad_storage", "granted"));
        // An empty bundle passed to getConsent still comes back holding the consent that was set
        // earlier.
        assertEquals("granted", client.getConsent(new Bundle()).getString("ad_storage"));

        Activity activity = Robolectric.buildActivity(Activity.class).get();
        client.setCurrentScreen(activity, "Levels", null);
        assertEquals("Levels", client.getCurrentScreenName());
        // The screen class is the simple name of the activity's class, here Activity.
        assertEquals("Activity", client.getCurrentScreenClass());

        t2_2 measurement = t2_2.g(context, "maze", null, null, null);
        client.setDefaultEventParameters(bundle("mode", "tilt"));
        client.logEvent("app", "level_start", bundle("level", "1"));
        Bundle event = measurement.events.get(measurement.events.size() - 1);
        // Default parameters set before logging are merged into the logged event beside the
        // event's own parameters.
        assertEquals("tilt", event.getString("mode"));
        assertEquals("1", event.getString("level"));

        client.setDataCollectionEnabled(false);
        // With collection off, logEvent adds nothing, so the count taken before must still match;
        // clearEvents then drops every recorded event whose _name matches.
        int logged = measurement.events.size();
        client.logEvent("app", "level_end", null);
        assertEquals(logged, measurement.events.size());
        client.setDataCollectionEnabled(true);
        client.clearEvents("level_start");
        assertTrue(measurement.events.stream().noneMatch(e -> "level_start".equals(e.getString("_name"))));
    }
}
