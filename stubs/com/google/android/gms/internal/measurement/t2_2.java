// Stand-in for the measurement SDK, a service that is not rebuilt here: one instance per process
// that keeps in memory what is set on it and gives it back.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.analytics.AnalyticsClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class t2_2 {
    private static t2_2 instance;
    private static final int MAX_USER_PROPERTIES = 25;

    private final Context context;
    private final String source;
    private final String loggedInEventName;
    private final String userIdProperty;
    private final Bundle loggedInParams;
    /**
     * The id is new in each process here, while the measurement SDK's app instance id lasts across
     * launches until the app's data is reset.
     */
    private final String appInstanceId = UUID.randomUUID().toString();
    private final Map<String, Map<String, Object>> userProperties = new LinkedHashMap<>();
    private final Map<String, Map<String, Bundle>> conditionalProperties = new LinkedHashMap<>();
    private final Bundle consent = new Bundle();
    private Bundle defaultParameters = new Bundle();
    private String screenName;
    private String screenClass;
    public final List<Bundle> events = new ArrayList<>();
    public boolean collectionEnabled = true;

    private t2_2(Context context, String source, String loggedInEventName, String userIdProperty, Bundle loggedInParams) {
        this.context = context;
        this.source = source;
        this.loggedInEventName = loggedInEventName;
        this.userIdProperty = userIdProperty;
        this.loggedInParams = loggedInParams;
    }

    public static synchronized t2_2 g(Context context, String source, String loggedInEventName, String userIdProperty, Bundle loggedInParams) {
        if (instance == null) {
            instance = new t2_2(context, source, loggedInEventName, userIdProperty, loggedInParams);
        }
        return instance;
    }

    public AnalyticsClient w() {
        return new AnalyticsClient(this);
    }

    // Sets the user id as a user property and, when named, logs the logged-in event.
    public synchronized void z(String userId) {
        if (userIdProperty != null) {
            t("app", userIdProperty, userId, true);
        }
        if (loggedInEventName != null) {
            r("app", loggedInEventName, loggedInParams);
        }
    }

    /**
     * Any event name is stored here; the measurement SDK refuses event names longer than 40
     * characters and logs an error instead.
     */
    public synchronized void r(String origin, String name, Bundle extras) {
        if (!collectionEnabled) {
            return;
        }
        Bundle event = new Bundle(defaultParameters);
        if (extras != null) {
            event.putAll(extras);
        }
        event.putString("_origin", origin);
        event.putString("_name", name);
        event.putLong("_timestamp", b());
        events.add(event);
    }

    public synchronized void C(String name) {
        events.removeIf(event -> name.equals(event.getString("_name")));
    }

    public long b() {
        return System.currentTimeMillis();
    }

    public String F() {
        return appInstanceId;
    }

    public String G() {
        return context.getPackageName();
    }

    public synchronized List<Bundle> h(String origin, String prefix) {
        List<Bundle> found = new ArrayList<>();
        Map<String, Bundle> properties = conditionalProperties.getOrDefault(origin, Map.of());
        for (Map.Entry<String, Bundle> entry : properties.entrySet()) {
            if (prefix == null || entry.getKey().startsWith(prefix)) {
                found.add(new Bundle(entry.getValue()));
            }
        }
        return found;
    }

    public synchronized String H() {
        return screenName;
    }

    public synchronized String I() {
        return screenClass;
    }

    public String J() {
        return source;
    }

    public int a(String origin) {
        return MAX_USER_PROPERTIES;
    }

    // Properties of that origin whose key starts with name; internal ones start with "_".
    public synchronized Map<String, Object> i(String origin, String name, boolean includeInternal) {
        Map<String, Object> found = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : userProperties.getOrDefault(origin, Map.of()).entrySet()) {
            if ((name == null || entry.getKey().startsWith(name)) && (includeInternal || !entry.getKey().startsWith("_"))) {
                found.put(entry.getKey(), entry.getValue());
            }
        }
        return found;
    }

    public synchronized void A(String origin, String key, Bundle value) {
        conditionalProperties.computeIfAbsent(origin, o -> new LinkedHashMap<>()).put(key, new Bundle(value));
    }

    // With read false the bundle's settings are applied; with read true the settings are given.
    public synchronized Bundle c(Bundle config, boolean read) {
        if (read) {
            return new Bundle(consent);
        }
        consent.putAll(config);
        return null;
    }

    public synchronized void l(Bundle parameters) {
        defaultParameters = parameters == null ? new Bundle() : new Bundle(parameters);
    }

    // The bundle names its origin and its name beside its settings.
    public void y(Bundle property) {
        A(property.getString("origin"), property.getString("name"), property);
    }

    public synchronized void k(Activity activity, String name, String classOverride) {
        screenName = name;
        screenClass = classOverride != null ? classOverride : activity.getClass().getSimpleName();
    }

    // A new key past the maximum number of user properties is not kept.
    public synchronized void t(String origin, String key, Object value, boolean fromApp) {
        Map<String, Object> properties = userProperties.computeIfAbsent(origin, o -> new LinkedHashMap<>());
        if (properties.containsKey(key) || properties.size() < a(origin)) {
            properties.put(key, value);
        }
    }

    public synchronized void u(boolean enabled) {
        collectionEnabled = enabled;
    }
}
