// Stand-in for the ads SDK's client configuration: the values of its flags, a7 on unless set off.
package adclient;

import com.google.android.gms.internal.ads.xx;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientConfig {
    private static final Map<Object, Object> FLAGS = new ConcurrentHashMap<>(Map.of(xx.a7, true));

    public static Map<Object, Object> flags() {
        return FLAGS;
    }
}
