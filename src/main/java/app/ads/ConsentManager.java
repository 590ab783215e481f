/*
 * Holds the consent information object created in the constructor and starts consent updates on
 * it. requestConsentUpdate builds debug settings and request parameters, marks an update as
 * requested, and submits one m0_2 task to the executor held in consentInformation.b. The task
 * receives a success listener and a ConsentCallbackForwarder as the failure listener, and both
 * report back to the given ConsentFormCallback.
 */
package app.ads;

import L.m0_2;

import V1.S_2;
import V1.W_2;
import V1.x_2;

import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

import com.google.android.gms.internal.ads.Yv;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentManager {
    public final W_2 consentInformation;

    public ConsentManager(Context context) {
        W_2 consentInformation = (W_2) ((S_2) V1.c_2.c(context).l).a_4();
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(context)");
        this.consentInformation = consentInformation;
    }

    // Requests Consent update
    public final void requestConsentUpdate(AdsActivity activity, ConsentFormCallback onConsentGatheringCompleteListener) {
        String testDeviceId = "99F33EF8755D81140C0A3B09DC98C83C";
        List<String> testDeviceIds = new ArrayList<>();
        Context applicationContext = activity.getApplicationContext();
        testDeviceIds.add(testDeviceId);
        // Testing is forced when Yv.F() returns true or when the id from x_2.g for this context
        // equals the single listed id.
        boolean isTestDevice = Yv.F() || testDeviceIds.contains(x_2.g(applicationContext));

        ConsentDebugSettings debugSettings = new ConsentDebugSettings();
        debugSettings.forceTesting = isTestDevice;
        debugSettings.debugGeography = 0;

        ConsentRequestParameters params = new ConsentRequestParameters();
        params.tagForUnderAgeOfConsent = false;
        params.appId = null;
        params.consentDebugSettings = debugSettings;

        W_2 consentInformation = this.consentInformation;
        ConsentUpdateSuccessListener onConsentInfoUpdateSuccessListener = new ConsentUpdateSuccessListener(activity, onConsentGatheringCompleteListener);
        ConsentCallbackForwarder onConsentInfoUpdateFailureListener = new ConsentCallbackForwarder(onConsentGatheringCompleteListener);
        // d is set under lock c before the task is queued. This lets ConsentFormCallback read the
        // stored privacy status instead of UNKNOWN.
        synchronized (consentInformation.c) {
            consentInformation.d = true;
        }

        C0.m_2 requestManager = consentInformation.b;
        requestManager.getClass();
        // The same ConsentFormCallback is wrapped in both listeners, so success and failure end in
        // handleConsentResult.
        m0_2 task = new m0_2(requestManager, activity, params, onConsentInfoUpdateSuccessListener, onConsentInfoUpdateFailureListener, 3);
        ((Executor) requestManager.e).execute(task);
    }

    public static volatile ConsentManager instance = null;
    public static final ConsentManagerCompanion Companion = new ConsentManagerCompanion();
}
