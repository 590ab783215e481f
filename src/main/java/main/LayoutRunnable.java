package main;

import android.view.View;
import android.view.ViewGroup;

import com.welberel.paint.MainActivity;

/**
 * Posted to the drawing container: once the container has its size, it puts the activity's
 * drawing view into it, filling it. index names the posted task; MainActivity passes 3.
 */
public final class LayoutRunnable implements Runnable {
    public final View container;
    public final int index;
    public final MainActivity activity;

    public LayoutRunnable(View container, int index, MainActivity activity) {
        this.container = container;
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ((ViewGroup) container).addView(activity.drawingView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
