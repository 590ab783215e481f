// Stand-in for a merged helper of the Google Mobile Ads SDK (not served): string join.
package com.google.android.gms.internal.ads;

public final class JH {
    private JH() {
    }

    public static String i(StringBuilder builder, Object value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }
}
