// Stand-in for a merged class of the Google Mobile Ads SDK (not served). As a dialog builder, l
// holds the appcompat.AlertParams and g() builds appcompat's AlertDialog from them; as a consent
// error, k is the error code and l the message.
package com.google.android.gms.internal.ads;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import appcompat.AlertParams;

public final class su {
    public final Object k;
    public final Object l;

    public su(Context context) {
        this.k = 0;
        this.l = new AlertParams(context);
    }

    public su(int code, String message) {
        this.k = code;
        this.l = message;
    }

    public final void n(CharSequence title) {
        ((AlertParams) l).title = title;
    }

    public final AlertDialog g() {
        AlertParams params = (AlertParams) l;
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context)
                .setIcon(params.iconId)
                .setTitle(params.title)
                .setMessage(params.message)
                .setCancelable(params.cancelable);
        if (params.positiveButtonText != null) {
            builder.setPositiveButton(params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.neutralButtonText != null) {
            builder.setNeutralButton(params.neutralButtonText, params.neutralButtonListener);
        }
        if (params.negativeButtonText != null) {
            builder.setNegativeButton(params.negativeButtonText, params.negativeButtonListener);
        }
        return builder.create();
    }
}
