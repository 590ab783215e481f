package app.ads;

import V1.W_2;

/**
 * The consent update's success listener: forwards a result without error to the callback.
 */
public final class ConsentUpdateSuccessListener implements W_2.SuccessListener {
    public final AdsActivity activity;
    public final ConsentFormCallback callback;

    public ConsentUpdateSuccessListener(AdsActivity activity, ConsentFormCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        new ConsentCallbackForwarder(callback).onConsentGathered(null);
    }
}
