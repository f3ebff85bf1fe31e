/*
 * Receives a result or an error for an ad request. A non-null result has its value stored in the
 * shared PairCache, together with the request, under the key given at construction, but only while
 * a Boolean flag read from ClientConfig is true. Errors are ignored.
 */
package app.cache;

import adclient.ClientConfig;

import com.google.android.gms.internal.ads.ov1;
import com.google.android.gms.internal.ads.xh1;
import com.google.android.gms.internal.ads.xx;

public final class ResultForwarder implements xh1 {
    private final ov1 adRequest;
    private final PairCache cache;
    private final String cacheKey;

    public ResultForwarder(ov1 request, PairCache cache, String key) {
        this.adRequest = request;
        this.cache = cache;
        this.cacheKey = key;
    }

    @Override
    public final void a(AdResult result) {
        if (result != null) {
            if (((Boolean) ClientConfig.flags().get(xx.a7)).booleanValue()) {
                this.cache.store(this.cacheKey, result.value, this.adRequest);
            }
        }
    }

    @Override
    public final void t(String error) {
    }
}
