// Stand-in for Google Mobile Ads' adapter-initialisation listener (not served): carries nothing.
package com.google.android.gms.internal.ads;

public final class sb {
}
