package app.ads;

import com.google.android.ump.ConsentInformation;

/**
 * The consent update's success listener: forwards a result without error to the callback.
 */
public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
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
