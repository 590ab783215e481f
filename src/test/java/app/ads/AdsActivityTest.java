/*
 * Robolectric test of the consent-then-ads flow in AdsActivity. A small subclass whose layout is
 * just one banner view starts the consent request in onCreate. The test runs the pending
 * main-looper tasks, then checks that ads were initialised, the banner loaded and consent allows
 * ads. A second consent round must load nothing again. ConsentManager.instance is a static
 * singleton, so it is cleared before each test.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {
    private static final int BANNER_ID = 2131296352;

    /** An AdsActivity whose layout is just the banner, requesting consent at creation. */
    public static class BannerActivity extends AdsActivity {
        AdView banner;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            banner = new AdView(this, null);
            banner.setId(BANNER_ID);
            root.addView(banner);
            setContentView(root);
            // This is called only after the banner is in the layout.
            requestConsentAndInit();
        }
    }

    @Before
    public void forgetConsentManager() {
        // The singleton belongs to an earlier test's application.
        ConsentManager.instance = null;
    }

    @Test
    public void consentUpdateThenBannerLoadsOnce() {
        BannerActivity activity = Robolectric.buildActivity(BannerActivity.class).setup().get();
        // Runs the queued main-looper tasks so the consent and ad callbacks finish before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.adsInitialized.get());
        assertTrue(activity.banner.loaded);
        assertTrue(ConsentManager.instance.consentInformation.canRequestAds());

        // A second consent round finds ads already started: nothing is loaded again.
        activity.banner.loaded = false;
        // The banner flag was reset above, so a load on this round would set it again.
        activity.requestConsentAndInit();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.banner.loaded);
    }
}
