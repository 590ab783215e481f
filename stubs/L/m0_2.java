// Stand-in for the User Messaging Platform's consent information update task (not served): stores
// the consent and privacy-options requirement status (NOT_REQUIRED: nothing asks for a form here)
// and calls the success listener. The failure listener is kept but never called.
package L;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class m0_2 implements Runnable {
    private final C0.m_2 requestManager;
    private final Activity activity;
    private final ConsentRequestParameters params;
    private final Object successListener;
    private final Object failureListener;

    public m0_2(C0.m_2 requestManager, Activity activity, ConsentRequestParameters params, Object successListener,
            Object failureListener, int kind) {
        this.requestManager = requestManager;
        this.activity = activity;
        this.params = params;
        this.successListener = successListener;
        this.failureListener = failureListener;
    }

    @Override
    public void run() {
        requestManager.a.b.edit()
                .putString("consent_status", "NOT_REQUIRED")
                .putString("privacy_options_requirement_status", ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED.name())
                .apply();
        if (successListener instanceof ConsentInformation.OnConsentInfoUpdateSuccessListener) {
            ((ConsentInformation.OnConsentInfoUpdateSuccessListener) successListener).onConsentInfoUpdateSuccess();
        }
    }
}
