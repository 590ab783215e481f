package app.ui;

import drawing.DrawingView;

import colors.ColorSelectedListener;

import fragments.FragmentHost;

import pager.FragmentPageAdapter;

import com.google.android.gms.internal.ads.wH;

/**
 * Pager adapter with two pages.
 *
 * drawingView: the [DrawingView] held by the adapter.
 * onColorSelectedListener: the listener for the color selected event.
 */
public final class DrawingPagerAdapter extends FragmentPageAdapter {
    public final DrawingView drawingView;
    public final ColorSelectedListener onColorSelectedListener;

    /**
     * Each reference is passed to wH.g under its parameter name before it is stored.
     */
    public DrawingPagerAdapter(
        FragmentHost fm,
        DrawingView drawingView,
        ColorSelectedListener onColorSelectedListener
    ) {
        super(fm);
        wH.g(drawingView, "drawingView");
        wH.g(onColorSelectedListener, "onColorSelectedListener");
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
}
