// Stand-in for the ads SDK's ad request, which the cache keeps beside each result.
package com.google.android.gms.internal.ads;

public class ov1 {
}
