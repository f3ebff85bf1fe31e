/*
 * Wraps one held implementation object and forwards every public call to one of its methods,
 * returning the delegate's result unchanged where there is one. Instances come either from the
 * constructor with an existing object or from create, which passes all five arguments to a static
 * factory and converts the factory's result into a client. No state is kept besides the wrapped
 * object, so each call behaves as the delegate does.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.t2_2;

import java.util.List;
import java.util.Map;

public class AnalyticsClient {

    /**
     * Set once in the constructor and read by every method below, so a null here makes each call
     * throw a NullPointerException.
     */
    private final t2_2 impl;

    public AnalyticsClient(t2_2 impl) {
        this.impl = impl;
    }

    public static AnalyticsClient create(Context context, String source, String loggedInEventName, String userIdProperty, Bundle loggedInParams) {
        // Two chained calls: the static factory receives the context and the four setup values,
        // and the call made on its result yields the client.
        return t2_2.g(context, source, loggedInEventName, userIdProperty, loggedInParams).w();
    }

    public void setUserId(String userId) {
        this.impl.z(userId);
    }

    public void logEvent(String origin, String name, Bundle extras) {
        this.impl.r(origin, name, extras);
    }

    public void clearEvents(String name) {
        this.impl.C(name);
    }

    public long getTimestamp() {
        return this.impl.b();
    }

    public String getAppInstanceId() {
        return this.impl.F();
    }

    public String getAppId() {
        return this.impl.G();
    }

    public List<Bundle> getConditionalUserProperties(String origin, String prefix) {
        return this.impl.h(origin, prefix);
    }

    public String getCurrentScreenName() {
        return this.impl.H();
    }

    public String getCurrentScreenClass() {
        return this.impl.I();
    }

    public String getGmpAppId() {
        return this.impl.J();
    }

    public int getMaxUserProperties(String origin) {
        return this.impl.a(origin);
    }

    public Map<String, Object> getUserProperties(String origin, String name, boolean includeInternal) {
        return this.impl.i(origin, name, includeInternal);
    }

    public void setConditionalUserProperty(String origin, String key, Bundle value) {
        this.impl.A(origin, key, value);
    }

    public void setConsent(Bundle config) {
        // Writing and reading consent share one delegate method. This passes false where
        // getConsent passes true, and it discards the returned Bundle.
        this.impl.c(config, false);
    }

    public Bundle getConsent(Bundle config) {
        return this.impl.c(config, true);
    }

    public void setDefaultEventParameters(Bundle defaultParameters) {
        this.impl.l(defaultParameters);
    }

    public void setConditionalUserPropertyFromBundle(Bundle conditionalUserProperty) {
        this.impl.y(conditionalUserProperty);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        this.impl.k(activity, screenName, screenClassOverride);
    }

    public void setUserProperty(String origin, String key, Object value) {
        // The fourth argument is fixed to true here, so callers cannot choose it.
        this.impl.t(origin, key, value, true);
    }

    public final void setDataCollectionEnabled(boolean enabled) {
        this.impl.u(enabled);
    }
}
