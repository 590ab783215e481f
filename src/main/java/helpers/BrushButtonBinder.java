package helpers;

import android.view.View;
import android.widget.FrameLayout;

import app.paint.BrushButtonClickListener;
import app.paint.BrushFragment;

public final class BrushButtonBinder {
    private BrushButtonBinder() {
    }

    /**
     * Wires button to select the brush of its index, then returns the next button, nextId in view.
     */
    public static View bind(BrushFragment fragment, FrameLayout button, int index, View view, int nextId) {
        button.setOnClickListener(new BrushButtonClickListener(fragment, button, index));
        return view.findViewById(nextId);
    }
}
