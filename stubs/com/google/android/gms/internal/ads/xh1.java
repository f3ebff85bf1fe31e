// Stand-in for the ads SDK's callback that receives the outcome of an ad request.
package com.google.android.gms.internal.ads;

import app.cache.AdResult;

public interface xh1 {
    void a(AdResult result);

    void t(String error);
}
