/*
 * Passes a consent error, or null, unchanged to ConsentFormCallback.handleConsentResult;
 * ConsentManager registers it as the failure listener of the update.
 */
package app.ads;

import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentCallbackForwarder {
    public final ConsentFormCallback callback;

    public ConsentCallbackForwarder(ConsentFormCallback callback) {
        this.callback = callback;
    }

    public final void onConsentGathered(FormError consentError) {
        ConsentFormCallback listener = this.callback;
        Intrinsics.checkNotNullParameter(listener, "$onConsentGatheringCompleteListener");
        listener.handleConsentResult(consentError); // Forward the result to the listener
    }
}
