// Stand-in for the User Messaging Platform's ConsentInformation (not served): canRequestAds, the
// privacy-options requirement status and the update's success listener.
package com.google.android.ump;

public interface ConsentInformation {
    /** Whether ads may be requested. */
    boolean canRequestAds();

    enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }

    /** Called when a consent information update has finished. */
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}
