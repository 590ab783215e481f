/*
 * Counts launches for the app rater in the private "apprater" preferences, records the first
 * launch time, then starts MainActivity and finishes so the splash is left off the back stack.
 */
package com.welberel.paint;

import app.ads.AdsActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class SplashActivity extends AdsActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Launch statistics for the app rater
        SharedPreferences sharedPreferences = getSharedPreferences("apprater", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The count defaults to 0, so the first launch stores 1.
        long launchCount = sharedPreferences.getLong("launch_count", 0);
        launchCount++;
        editor.putLong("launch_count", launchCount);
        // The first launch time is written only while the stored value is still 0, so later
        // launches keep the original time.
        if (sharedPreferences.getLong("date_firstlaunch", 0) == 0) {
            editor.putLong("date_firstlaunch", System.currentTimeMillis());
        }
        // apply() writes both values asynchronously, without blocking startup.
        editor.apply();


        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
