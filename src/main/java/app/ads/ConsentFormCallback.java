/*
 * Runs when a consent update finishes. It logs any FormError, calls initAds when ads may be
 * requested, and rebuilds the options menu when privacy options are required.
 */
package app.ads;

import V1.W_2;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormCallback {
    public final int adViewId;
    public final ConsentManager consentManager;
    public final AdsActivity activity;

    public ConsentFormCallback(ConsentManager consentManager, AdsActivity activity) {
        this.consentManager = consentManager;
        this.activity = activity;
        // This is the same constant requestConsentAndInit passes to initAds, so both paths load
        // the same view.
        this.adViewId = 2131296352;
    }

    public final void handleConsentResult(FormError consentError) {
        // Handle the result of the consent information update
        ConsentManager googleMobileAdsConsentManager = this.consentManager;
        Intrinsics.checkNotNullParameter(googleMobileAdsConsentManager, "$googleMobileAdsConsentManager");
        AdsActivity adsActivity = this.activity;
        Intrinsics.checkNotNullParameter(adsActivity, "this$0");
        if (consentError != null) {
            Log.d("TAG", consentError.getErrorCode() + ": " + consentError.getMessage());
        }

        // If consent is obtained, initializing Mobile Ads SDK
        W_2 consentInfo = googleMobileAdsConsentManager.consentInformation;
        if (consentInfo.canRequestAds()) {
            adsActivity.initAds(adViewId);
        }

        // The status is only read once a consent information update has been requested
        boolean updateRequested;
        // Flag d is read under lock c, which is the flag ConsentManager sets before queuing the
        // update. Until then the status stays UNKNOWN.
        synchronized (consentInfo.c) {
            updateRequested = consentInfo.d;
        }
        // The saved string must name an enum constant. Any other stored value makes valueOf throw
        // IllegalArgumentException.
        ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus = !updateRequested ? ConsentInformation.PrivacyOptionsRequirementStatus.UNKNOWN
                : ConsentInformation.PrivacyOptionsRequirementStatus.valueOf(consentInfo.a.b.getString("privacy_options_requirement_status", "UNKNOWN"));
        // invalidateOptionsMenu makes the activity rebuild its options menu.
        if (privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)
            adsActivity.invalidateOptionsMenu();

    }
}
