/*
 * Forwards every click to the static MainActivity.handleClick, passing the stored activity and the
 * clicked view.
 */
package app.ads;

import android.view.View;

import com.welberel.paint.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity.handleClick(this.activity, v);
    }
}
