/*
 * Abstract activity base that starts the ads SDK once and loads a banner, and that first asks for
 * user consent before doing so. requestConsentAndInit rebuilds the shared RequestConfiguration
 * around a single test device and stores it on K0_2.b(). It then hands a consent update to
 * ConsentManager with a ConsentFormCallback. Both this method and that callback end in initAds,
 * and only the first call to initAds on an activity instance gets past the adsInitialized guard.
 * initAds starts the SDK at most once per K0_2 object, then loads an AdRequest into the given
 * view.
 */
package app.ads;

import V1.W_2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.A8;
import com.google.android.gms.internal.ads.Ge;
import com.google.android.gms.internal.ads.Me;
import com.google.android.gms.internal.ads.a8;
import com.google.android.gms.internal.ads.sb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import s1.I0_2;
import s1.J0_2;
import s1.K0_2;
import s1.W0_2;
import s1.d0_2;
import s1.r_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class AdsActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * initAds sets this on its first call, and nothing in this class resets it.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    // This method initializes the Mobile Ads SDK and loads ads
    public final void initAds(int adViewId) {
        // getAndSet makes the check and the set one atomic step, so only the first call proceeds.
        // Every later call returns here, before findViewById and loadAd, so the ad is requested
        // once per activity instance.
        if (adsInitialized.getAndSet(true)) {
            return;
        }

        // Initialize the Mobile Ads SDK
        K0_2 mobileAds = K0_2.b();
        boolean alreadyStarted = false;
        // The flags are read and c is set while holding the lock on a. Two threads entering
        // together therefore cannot both see c and d clear and both run the startup below.
        synchronized (mobileAds.a) {
            if (mobileAds.c || mobileAds.d) {
                // Already initializing or initialized
                alreadyStarted = true;
            } else {
                mobileAds.c = true;
            }
        }

        if (!alreadyStarted) {
            synchronized (mobileAds.e) {
                try {
                    mobileAds.a(this);
                    mobileAds.f.h3(new J0_2(mobileAds));
                    mobileAds.f.f2(new sb());

                    RequestConfiguration requestConfig = mobileAds.g;
                    // -1 is the library's unspecified tag value. The configuration is pushed
                    // through M2 only when at least one tag was set explicitly.
                    if (requestConfig.tagForChildDirectedTreatment != -1 || requestConfig.tagForUnderAgeOfConsent != -1) {
                        try {
                            mobileAds.f.M2(new W0_2(requestConfig));
                        } catch (RemoteException e) {
                            // This inner catch keeps a failed M2 call from being reported by the
                            // outer catch as a failed setup.
                            Me.e("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    Me.h("MobileAdsSettingManager initialization failed", e);
                }

                // This runs whether or not the setup calls above threw.
                a8.a(this);

                // Both executor branches also need the a8.J9 value read through r_2.d.c to be
                // true. A8.a picks Ge.a with I0_2 variant 0, A8.b picks Ge.b with variant 1, and
                // any other case finishes startup synchronously with d(this).
                if ((Boolean) A8.a.j() && ((Boolean) r_2.d.c.a(a8.J9)) == true) {
                    Me.b("Initializing on bg thread");
                    Ge.a.execute(new I0_2(mobileAds, this, 0));
                } else if ((Boolean) A8.b.j() && ((Boolean) r_2.d.c.a(a8.J9)) == true) {
                    Ge.b.execute(new I0_2(mobileAds, this, 1));
                } else {
                    Me.b("Initializing on calling thread");
                    mobileAds.d(this);
                }
            }
        }


        // Load ads here
        AdView adView = findViewById(adViewId);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adView.loadAd(adRequestBuilder.build());
    }

    // This method updates the request configuration, requests consent and initializes ads when allowed
    public final void requestConsentAndInit() {
        // Rebuild the request configuration with the test device ID
        String testDeviceId = "99F33EF8755D81140C0A3B09DC98C83C";
        // Each field is copied into a new configuration. Invalid values are logged and replaced,
        // so a child-directed tag of 5 becomes -1 and a rating of "X" becomes null.
        RequestConfiguration requestConfig = K0_2.b().g;
        Objects.requireNonNull(requestConfig);
        ArrayList<String> testDeviceIds = new ArrayList<>();
        RequestConfiguration.PublisherPrivacyPersonalizationState privacyState = RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT;
        int tagForChildDirectedTreatment = requestConfig.tagForChildDirectedTreatment;
        boolean validChildDirectedTag = tagForChildDirectedTreatment == -1 || tagForChildDirectedTreatment == 0 || tagForChildDirectedTreatment == 1;
        if (!validChildDirectedTag) {
            Me.g("Invalid value passed to setTagForChildDirectedTreatment: " + tagForChildDirectedTreatment);
            tagForChildDirectedTreatment = -1;
        }
        int tagForUnderAgeOfConsent = requestConfig.tagForUnderAgeOfConsent;
        boolean validUnderAgeTag = tagForUnderAgeOfConsent == -1 || tagForUnderAgeOfConsent == 0 || tagForUnderAgeOfConsent == 1;
        if (!validUnderAgeTag) {
            Me.g("Invalid value passed to setTagForUnderAgeOfConsent: " + tagForUnderAgeOfConsent);
            tagForUnderAgeOfConsent = -1;
        }
        String maxAdContentRating = requestConfig.maxAdContentRating;
        if (maxAdContentRating == null || "".equals(maxAdContentRating)) {
            maxAdContentRating = null;
        } else {
            boolean validRating = "G".equals(maxAdContentRating) || "PG".equals(maxAdContentRating) || "T".equals(maxAdContentRating) || "MA".equals(maxAdContentRating);
            if (!validRating) {
                Me.g("Invalid value passed to setMaxAdContentRating: ".concat(maxAdContentRating));
                maxAdContentRating = null;
            }
        }
        List<String> currentTestDeviceIds = requestConfig.testDeviceIds;
        testDeviceIds.clear();
        if (currentTestDeviceIds != null) {
            testDeviceIds.addAll(currentTestDeviceIds);
        }
        // Replacing the list leaves exactly one test device id, whatever the old configuration
        // listed.
        List<String> singletonList = Collections.singletonList(testDeviceId);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        testDeviceIds.clear();
        testDeviceIds.addAll(singletonList);
        // The state is always DEFAULT here, whatever the previous configuration held.
        RequestConfiguration configuration = new RequestConfiguration(tagForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, testDeviceIds, privacyState);

        // Update the request configuration
        K0_2 mobileAds = K0_2.b();
        Objects.requireNonNull(mobileAds);
        // This swap holds the same lock e that initAds holds during startup. If only the rating or
        // the test devices changed, g is updated but nothing is pushed through M2.
        synchronized (mobileAds.e) {
            RequestConfiguration requestConfiguration = mobileAds.g;
            mobileAds.g = configuration;
            d0_2 settingManager = mobileAds.f;
            if (settingManager != null && (requestConfiguration.tagForChildDirectedTreatment != tagForChildDirectedTreatment || requestConfiguration.tagForUnderAgeOfConsent != tagForUnderAgeOfConsent)) {
                try {
                    settingManager.M2(new W0_2(configuration));
                } catch (RemoteException e) {
                    Me.e("Unable to set request configuration parcel.", e);
                }
            }
        }

        // Request the consent information
        ConsentManagerCompanion companion = ConsentManager.Companion;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        ConsentManager consentManager = companion.getInstance(applicationContext);
        ConsentFormCallback consentFormCallback = new ConsentFormCallback(consentManager, this);
        // The update runs on an executor, so ConsentFormCallback may call initAds after this
        // method returns.
        consentManager.requestConsentUpdate(this, consentFormCallback);

        // If consent is obtained, initializing Mobile Ads SDK
        W_2 consentInfo = consentManager.consentInformation;
        // This check sees only consent state that is already known. The callback repeats it when
        // the update completes, and the adsInitialized guard stops a second ad load.
        if (consentInfo.canRequestAds()) {
            initAds(2131296352);
        }
    }
}
