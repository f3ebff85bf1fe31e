// Stand-in for the ads SDK's feature flags; a7 turns the caching of ad results on.
package com.google.android.gms.internal.ads;

public final class xx {
    public static final xx a7 = new xx();
}
