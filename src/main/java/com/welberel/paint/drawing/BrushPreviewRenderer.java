package com.welberel.paint.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import bitmaps.BitmapBrush;
import brushes.BrushSettings;
import brushes.Brush;
import brushes.Brushes;

/**
 * Renders the sample that BrushView shows for the current brush: a wave across the preview
 * (previewPath), and for stamp brushes the stamps along it (previewBitmap).
 */
public class BrushPreviewRenderer {
    public Brush brush;
    public Bitmap previewBitmap;
    public final Path previewPath = new Path();
    /**
     * For brushes that have no colour of their own to show, such as the eraser.
     */
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Called after each update.
     */
    public Runnable onUpdateListener;

    private final Brushes brushes;
    private final int width;
    private final int height;

    public BrushPreviewRenderer(Context context, Brushes brushes, int width, int height) {
        this.brushes = brushes;
        this.width = width;
        this.height = height;
        previewBitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(Color.WHITE);
        buildPath();
    }

    /**
     * One and a half sine waves from 10% to 90% of the width, over half the height.
     */
    private void buildPath() {
        previewPath.reset();
        float left = width * 0.1f;
        float right = width * 0.9f;
        float mid = height / 2f;
        float amplitude = height / 4f;
        int steps = 48;
        for (int i = 0; i <= steps; i++) {
            float t = i / (float) steps;
            float x = left + (right - left) * t;
            float y = mid - amplitude * (float) Math.sin(t * Math.PI * 3);
            if (i == 0) {
                previewPath.moveTo(x, y);
            } else {
                previewPath.lineTo(x, y);
            }
        }
    }

    /**
     * Takes the current brush, renders its sample and calls onUpdateListener.
     */
    public void update() {
        BrushSettings settings = brushes.settings;
        brush = settings.brushes.get(settings.selectedBrushIndex);
        previewBitmap.eraseColor(Color.TRANSPARENT);
        if (brush instanceof BitmapBrush) {
            Canvas canvas = new Canvas(previewBitmap);
            ((BitmapBrush) brush).drawStampsAlong(canvas, previewPath);
        }
        if (onUpdateListener != null) {
            onUpdateListener.run();
        }
    }
}
