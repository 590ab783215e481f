package e0;

import V1.W_2;

import app.ads.AdsActivity;
import app.ads.ConsentCallbackForwarder;
import app.ads.ConsentFormCallback;

/**
 * The consent update's success listener: forwards a result without error to the callback.
 */
public final class a_2 implements W_2.SuccessListener {
    public final AdsActivity activity;
    public final ConsentFormCallback callback;

    public a_2(AdsActivity activity, ConsentFormCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void a() {
        new ConsentCallbackForwarder(callback).onConsentGathered(null);
    }
}
