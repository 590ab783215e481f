/*
 * Draws a preview of the current brush over a checkerboard background. setDrawingView must come
 * first: it takes the Brushes from a DrawingView and registers a settings listener that calls
 * invalidate(). Attach and detach add and remove that listener. onSizeChanged builds the
 * checkerboard bitmap and a BrushPreviewRenderer sized to the area inside the padding. The
 * overridden invalidate() routes redraws through that renderer, whose onUpdateListener reaches
 * View.invalidate(), and onDraw then paints the background and a preview chosen by brush type.
 */
package com.welberel.paint.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DiscretePathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.drawing.DrawingView;
import widgets.ShapeUtils;

import brushes.Brush;
import brushes.BrushSettings;
import brushes.Brushes;

import bitmaps.BitmapBrush;

import fills.FillBrush;

import strokes.DiscreteBrush;
import strokes.DynamicBrush;
import strokes.EraserBrush;
import strokes.GlowBrush;

import shapes.CircleShape;
import shapes.DecoratedLineShape;
import shapes.FilledCircleShape;
import shapes.FilledRectangleShape;
import shapes.FilledSquareShape;
import shapes.LineShape;
import shapes.RectangleShape;
import shapes.SquareShape;

/**
 * This view is used to show a preview of how a brush will look
 */
public class BrushView extends View {

    /**
     * Created in onSizeChanged; null until the view first gets a non-zero size.
     */
    public BrushPreviewRenderer brushController;
    /**
     * Checkerboard background, sized to the view minus its padding.
     */
    public Bitmap canvasBitmap;
    public Brushes brushes;
    /**
     * The same listener instance is kept so it can be removed and added again.
     */
    private BrushSettings.ChangeListener changeListener;

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Software rendering is needed for the BlurMaskFilter used by glow previews, which
        // hardware-accelerated canvases do not draw.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void setDrawingView(DrawingView drawingView) {
        brushes = drawingView.getBrushes();
        // The method reference targets the overridden invalidate(), so a settings change reaches
        // the renderer rather than redrawing directly.
        BrushSettings.ChangeListener changeListener = this::invalidate;
        brushes.settings.listeners.add(changeListener);
        this.changeListener = changeListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A preview attached again listens again.
        if (changeListener != null && !brushes.settings.listeners.contains(changeListener)) {
            brushes.settings.listeners.add(changeListener);
        }
    }

    // The settings outlive the dialog, so a detached preview stops listening.
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (changeListener != null) {
            brushes.settings.listeners.remove(changeListener);
        }
    }

    // Redrawing goes through the preview renderer, which calls back View.invalidate()
    @Override
    public final void invalidate() {
        // Before the first sizing there is no renderer, so redraw requests are dropped.
        if (brushController != null) {
            brushController.update();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Shifting by the padding places the bitmap and preview at 0,0 inside the padded area.
        canvas.translate(getPaddingStart(), getPaddingTop());

        // Relies on canvasBitmap and brushController created in onSizeChanged.
        canvas.drawBitmap(canvasBitmap, 0, 0, null);

        BrushPreviewRenderer brushController = this.brushController;
        Brush brush = brushController.brush;

        if (brush == null) {
            return;
        }

        if (brush instanceof BitmapBrush) {
            // Bitmap brushes show the image the renderer has already drawn.
            canvas.drawBitmap(brushController.previewBitmap, 0, 0, null);
        } else if (brush instanceof EraserBrush) {
            // The eraser is drawn with the renderer's strokePaint at the eraser's width.
            brushController.strokePaint.setStrokeWidth(brush.paint.getStrokeWidth());
            canvas.drawPath(brushController.previewPath, brushController.strokePaint);
        } else if (brush instanceof FillBrush){
            // A fill brush covers the whole preview in its color.
            canvas.drawColor(brush.paint.getColor());
        } else {
            // These three branches only adjust the paint and fall through to the path drawn at the
            // end. The shape branches draw their own geometry and return.
            if (brush instanceof DynamicBrush){
                brush.updatePaint();
            } else if (brush instanceof GlowBrush) {
                // Blur radius is effectSize, drawn outside the stroke only.
                brush.paint.setMaskFilter(new BlurMaskFilter(brush.effectSize, BlurMaskFilter.Blur.OUTER));
            } else if (brush instanceof DiscreteBrush) {
                // effectSize is used as both segment length and deviation.
                brush.paint.setPathEffect(new DiscretePathEffect(brush.effectSize, brush.effectSize));
            } else if (brush instanceof LineShape){
                // Horizontal line inset 50 px at mid-height; a 400 by 100 canvas gives (50, 50) to
                // (350, 50).
                canvas.drawLine(50, canvas.getHeight() >> 1, canvas.getWidth() - 50, canvas.getHeight() >> 1, brush.paint);
                return;
            } else if (brush instanceof DecoratedLineShape) {
                brush.updatePaint();
                canvas.drawLine(50, canvas.getHeight() >> 1, canvas.getWidth() - 50, canvas.getHeight() >> 1, brush.paint);
                return;
            } else if (brush instanceof RectangleShape || brush instanceof FilledRectangleShape) {
                // Rectangle inset 20 px on every side.
                canvas.drawRect(20, 20, canvas.getWidth() - 20, canvas.getHeight() - 20, brush.paint);
                return;
            } else if (brush instanceof SquareShape || brush instanceof FilledSquareShape) {
                // Half-width is a quarter of the height, centred horizontally. With width 400 and
                // height 100: w is 25, left 175, right 225 and bottom 95. The drawn left and top
                // come from ShapeUtils.getBounds.
                int w = (canvas.getHeight() >> 2);
                float left = (canvas.getWidth() >> 1) - w;
                float right = (canvas.getWidth() >> 1) + w;
                float bottom = canvas.getHeight() - 5;
                float[] xCoordsRec = ShapeUtils.getBounds(left, 5, right, bottom);
                float[] yCoordsRec = ShapeUtils.getBounds(xCoordsRec[0], 5, right, bottom);
                canvas.drawRect(xCoordsRec[0], yCoordsRec[1], right, bottom, brush.paint);
                return;
            } else if (brush instanceof CircleShape || brush instanceof FilledCircleShape) {
                // Radius is half the height minus 5, so a 100 px tall canvas gives 45.
                canvas.drawCircle(canvas.getWidth() >> 1, canvas.getHeight() >> 1, (canvas.getHeight() >> 1) - 5, brush.paint);
                return;
            }

            // Dynamic, glow, discrete and other stroke brushes draw the renderer's sample path
            // with their own paint.
            canvas.drawPath(brushController.previewPath, brush.paint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A zero size cannot back a bitmap, so sizing waits for a real layout.
        if ((w == 0) || (h == 0)) {
            return;
        }

        // Precondition: brushes comes only from setDrawingView.
        if (brushes == null) {
            throw new RuntimeException("You need to call BrushPreview.setDrawingView(drawingView)");
        }

        // Size of a single quad in the "checker board" background
        int checkerboardQuadSize = (int) (10 * getResources().getDisplayMetrics().density);

        // RGB_565 has no alpha, which the opaque background does not need.
        canvasBitmap = Bitmap.createBitmap(w - getPaddingStart() - getPaddingEnd(),
                h - getPaddingTop() - getPaddingBottom(),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(canvasBitmap);
        Paint paint = new Paint(Paint.DITHER_FLAG);
        canvas.drawColor(Color.argb(255, 248, 248, 248));
        paint.setColor(Color.argb(255, 216, 216, 216));

        // Each step of two quads draws two dark squares on a diagonal over the light base. At
        // density 2 a quad is 20 px and the loops step by 40 px.
        for (int x = 0; x < canvasBitmap.getWidth(); x += 2 * checkerboardQuadSize) {
            for (int y = 0; y < canvasBitmap.getHeight(); y += 2 * checkerboardQuadSize) {
                canvas.drawRect(x,
                        y,
                        x + checkerboardQuadSize,
                        y + checkerboardQuadSize,
                        paint);
                canvas.drawRect(x + checkerboardQuadSize,
                        y + checkerboardQuadSize,
                        x + 2 * checkerboardQuadSize,
                        y + 2 * checkerboardQuadSize,
                        paint);
            }
        }

        // The renderer is sized to the bitmap, not the full view.
        brushController = new BrushPreviewRenderer(getContext(), brushes, canvasBitmap.getWidth(), canvasBitmap.getHeight());
        // super::invalidate bypasses the overridden invalidate(), which would otherwise call
        // update() again.
        brushController.onUpdateListener = super::invalidate;
        // The first update draws the initial preview.
        brushController.update();
    }
}
