package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.welberel.paint.MainActivity;

/**
 * Hides both toolbars of the activity once the hide animation ends. index names the animation this
 * listener serves; MainActivity passes 9 for the toolbar hide.
 */
public final class ToolbarAnimatorListener extends AnimatorListenerAdapter {
    public final int index;
    public final MainActivity activity;

    public ToolbarAnimatorListener(int index, MainActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        activity.setToolbarsHidden(true);
    }
}
