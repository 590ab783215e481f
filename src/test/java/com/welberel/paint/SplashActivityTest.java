/*
 * Checks under Robolectric that launching SplashActivity counts the launch in the "apprater"
 * preferences, stores a first-launch time that later launches keep, and then finishes the splash
 * screen and starts MainActivity.
 */
package com.welberel.paint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Builds the activity from a launcher intent and runs it through its start-up lifecycle with
     * setup(), so its launch bookkeeping and redirect have run before it is returned.
     */
    private SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void countsLaunchesAndOpensMainActivity() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("apprater", Context.MODE_PRIVATE);

        SplashActivity first = launch();
        assertEquals(1L, prefs.getLong("launch_count", 0));
        long firstLaunch = prefs.getLong("date_firstlaunch", 0);
        assertTrue(firstLaunch > 0);
        assertTrue(first.isFinishing());
        Intent next = shadowOf(first).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.welberel.paint.MainActivity", next.getComponent().getClassName());

        // Moving the stored time back by 1000 ms lets the second launch show that an existing
        // first-launch time is kept, not replaced by a new one.
        prefs.edit().putLong("date_firstlaunch", firstLaunch - 1000).commit();
        launch();
        assertEquals(2L, prefs.getLong("launch_count", 0));
        assertEquals(firstLaunch - 1000, prefs.getLong("date_firstlaunch", 0));
    }
}
