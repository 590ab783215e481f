/*
 * Handles a click on one rate-dialog button by writing the matching preference and then dismissing
 * the dialog.
 */
package prefs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.prefs.ButtonIds;

/**
 * Answers of the rate dialog: 0 rates (opens the store page), 1 reminds later (the launch count
 * and first-launch time start again), 2 never asks again.
 */
public final class RateDialogListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final int index;

    public RateDialogListener(Context context, int index) {
        this.context = context;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The choice comes from index, fixed when the listener was built, not from which. Any
        // index other than 0 or 1 takes the default branch.
        switch (index) {
            case 0:
                // The flag is written before the store is opened, so it stays set even if both
                // launches fail.
                ButtonIds.getPreferences(context).edit().putBoolean("rate_dont_show_again", true).apply();
                String store = "market://details?id=" + context.getPackageName();
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(store)));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }
                break;
            case 1:
                // Resetting the count and timestamp restarts the wait before the dialog is offered
                // again.
                context.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                        .putLong("launch_count", 0L)
                        .putLong("date_firstlaunch", System.currentTimeMillis())
                        .apply();
                break;
            default:
                ButtonIds.getPreferences(context).edit().putBoolean("rate_dont_show_again", true).apply();
                break;
        }
        // Reached after every branch unless startActivity throws.
        dialog.dismiss();
    }
}
