package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.colorpicker.ColorChangeListener;
import app.drawing.DrawingView;
import app.paint.BrushFragment;
import app.paint.ColorPaletteFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pager adapter with two pages.
 *
 * drawingView: the [DrawingView] held by the adapter.
 * onColorSelectedListener: the listener for the color selected event.
 */
public final class DrawingPagerAdapter extends FragmentStateAdapter {
    public final DrawingView drawingView;
    public final ColorChangeListener onColorSelectedListener;

    /**
     * Each reference is passed to Intrinsics.checkNotNullParameter under its parameter name before
     * it is stored.
     */
    public DrawingPagerAdapter(
        FragmentActivity activity,
        DrawingView drawingView,
        ColorChangeListener onColorSelectedListener
    ) {
        super(activity);
        Intrinsics.checkNotNullParameter(drawingView, "drawingView");
        Intrinsics.checkNotNullParameter(onColorSelectedListener, "onColorSelectedListener");
        this.drawingView = drawingView;
        this.onColorSelectedListener = onColorSelectedListener;
    }

    /**
     * Always two pages. The count does not depend on the drawing view or the listener.
     */
    @Override
    public final int getItemCount() {
        return 2;
    }

    /**
     * Page 0 is the brush grid, page 1 the quick colour palette.
     */
    @Override
    public final Fragment createFragment(int position) {
        if (position == 0) {
            return new BrushFragment(drawingView);
        }
        return new ColorPaletteFragment(drawingView, onColorSelectedListener);
    }
}
