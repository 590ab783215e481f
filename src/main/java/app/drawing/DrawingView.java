/*
 * Keeps a transparent drawing layer the size of the view and turns touches into brush strokes on
 * it, saving the changed pixels of each stroke for undo when undo is enabled. onSizeChanged
 * creates the layer and draws any image that setImage received too early; both lock on the view,
 * so a setImage from another thread cannot race the layer's creation. A touch down picks and
 * configures the selected brush and snapshots the layer, moves feed the brush layer coordinates,
 * and the lift turns the brush's dirty bounds into an ActionEntry. onDraw paints the background,
 * then the layer and any stroke preview under the pan and zoom transform.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

import brushes.Brush;
import brushes.BrushSettings;
import brushes.Brushes;

/**
 * The canvas. Strokes draw the selected brush into a transparent drawing layer (bitmap), which
 * onDraw shows over the background colour, moved by drawingTranslationX/Y and scaled by
 * scaleFactor. In zoom mode touches pinch and pan instead of drawing.
 */
public class DrawingView extends View {

    /**
     * Whether a finger is on the canvas; undo and redo wait until it is lifted.
     */
    public static final class TouchState {
        /**
         * Set on down in both drawing and zoom modes and cleared on up or cancel; onDraw shows the
         * stroke preview only while it is set.
         */
        public boolean active;
    }

    /**
     * Limits for scaleFactor during a pinch; setScaleFactor does not apply them.
     */
    public static final float MIN_SCALE = 0.1f;
    public static final float MAX_SCALE = 10f;

    public DrawingListener listener;
    /**
     * Null until setUndoAndRedoEnable(true).
     */
    public ActionStack actionStack;
    public final TouchState touchState = new TouchState();
    /**
     * The drawing layer, transparent where nothing is drawn. Created at the view's size.
     */
    public Bitmap bitmap;
    /**
     * Draws into bitmap.
     */
    public Canvas drawingCanvas;
    /**
     * When true, onTouchEvent pans and zooms and no stroke is started.
     */
    public boolean zoomMode;
    /**
     * Becomes false once a stroke changes pixels inside the layer or an image is drawn; while
     * true, drawImage pushes no undo entry for the blank layer.
     */
    public boolean isCleared = true;
    /**
     * When set, each stroke start gives the shared settings a new random opaque colour, which also
     * reaches the settings' listeners.
     */
    public boolean randomBrushColor;
    /**
     * Screen position = layer position * scaleFactor + translation; onTouchEvent inverts this to
     * get layer pixels.
     */
    public float scaleFactor = 1;
    public float drawingTranslationX;
    public float drawingTranslationY;

    private final Brushes brushes;
    private final Random random = new Random();
    /**
     * The CLEAR mode set in the constructor makes any draw with this paint erase to transparent.
     */
    private final Paint clearPaint = new Paint();
    private int backgroundColor = Color.WHITE;
    /**
     * An image given to setImage before the drawing layer exists.
     */
    private Bitmap pendingImage;
    /**
     * The layer as it was when the current stroke began, for the undo entry.
     */
    private Bitmap strokeSnapshot;
    /**
     * The brush of the stroke in progress; null between strokes, so a move or lift with no down
     * before it draws nothing.
     */
    private Brush strokeBrush;
    /**
     * Zoom gesture state in screen pixels: the last single-finger position, and the last
     * two-finger distance and midpoint.
     */
    private float lastX, lastY, lastSpan, lastMidX, lastMidY;

    public DrawingView(Context context, DrawingListener listener) {
        super(context);
        this.listener = listener;
        // Each view builds its own brush list and settings from resources.
        this.brushes = new Brushes(context);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setUndoAndRedoEnable(boolean enable) {
        // Disabling drops the whole history; enabling always starts an empty one, even if a
        // history already existed.
        actionStack = enable ? new ActionStack() : null;
    }

    public BrushSettings getBrushSettings() {
        return brushes.settings;
    }

    public Brushes getBrushes() {
        return brushes;
    }

    public void setDrawingBackground(int color) {
        backgroundColor = color;
        invalidate();
    }

    public void setRandomBrushColor(boolean randomBrushColor) {
        this.randomBrushColor = randomBrushColor;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    /**
     * Not clamped here; values outside MIN_SCALE..MAX_SCALE are kept as given.
     */
    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
        invalidate();
    }

    public float getDrawingTranslationX() {
        return drawingTranslationX;
    }

    public void setDrawingTranslationX(float drawingTranslationX) {
        this.drawingTranslationX = drawingTranslationX;
        invalidate();
    }

    public float getDrawingTranslationY() {
        return drawingTranslationY;
    }

    public void setDrawingTranslationY(float drawingTranslationY) {
        this.drawingTranslationY = drawingTranslationY;
        invalidate();
    }

    /**
     * The scale at which a bitmap of the given size fits in the view.
     */
    public float calculateFitScale(int bitmapWidth, int bitmapHeight) {
        // Example: a 1080x1920 view and a 2000x1000 bitmap give min(0.54, 1.92) = 0.54.
        return Math.min(getWidth() / (float) bitmapWidth, getHeight() / (float) bitmapHeight);
    }

    /**
     * Puts the entry's pixels back into the drawing layer at its rect.
     */
    public void restoreAction(ActionEntry entry) {
        // Clearing first is needed because the saved pixels can be partly transparent; drawn
        // straight over the current pixels they would blend instead of replacing them.
        drawingCanvas.drawRect(entry.rect, clearPaint);
        drawingCanvas.drawBitmap(entry.bitmap, entry.rect.left, entry.rect.top, null);
        invalidate();
    }

    /**
     * The drawing over its background colour, at the drawing layer's size.
     */
    public Bitmap exportDrawing() {
        // Uses the layer's size, not the view's, and needs the layer, so it only works after the
        // first onSizeChanged with a non-zero size.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(backgroundColor);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return out;
    }

    /**
     * Replaces the drawing with the image, scaled to fit and centred. Safe to call from a
     * background thread and before the view has a size; then the image waits for onSizeChanged.
     */
    public void setImage(Bitmap image) {
        // Same monitor as onSizeChanged, so the image either waits as pendingImage or is drawn
        // into a layer that already exists.
        synchronized (this) {
            if (bitmap == null) {
                // A second call before sizing replaces the image still waiting.
                pendingImage = image;
                return;
            }
            drawImage(image);
        }
        // postInvalidate rather than invalidate, because this may run off the UI thread.
        postInvalidate();
    }

    private void drawImage(Bitmap image) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The whole layer is saved as one undo entry, unless nothing has been drawn yet.
        if (actionStack != null && !isCleared) {
            actionStack.push(actionStack.undoStack, new ActionEntry(bitmap.copy(Bitmap.Config.ARGB_8888, false), new Rect(0, 0, w, h)));
            // A new change makes the redo history meaningless, so it is emptied.
            actionStack.redoStack.clear();
        }
        // Fit and centre: a 1000x500 layer and a 400x400 image give scale min(2.5, 1.25) = 1.25, a
        // 500x500 area at left 250, top 0.
        float scale = Math.min(w / (float) image.getWidth(), h / (float) image.getHeight());
        float iw = image.getWidth() * scale;
        float ih = image.getHeight() * scale;
        float left = (w - iw) / 2;
        float top = (h - ih) / 2;
        // Clears the whole layer so no earlier drawing shows in the bands beside the fitted image.
        drawingCanvas.drawPaint(clearPaint);
        // FILTER_BITMAP_FLAG smooths the image while it is scaled.
        drawingCanvas.drawBitmap(image, null, new RectF(left, top, left + iw, top + ih), new Paint(Paint.FILTER_BITMAP_FLAG));
        isCleared = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero side cannot back a bitmap, so the layer waits for a real size.
        if (w == 0 || h == 0) {
            return;
        }
        synchronized (this) {
            // The layer is made only once; later size changes keep its first size, so the drawing
            // is neither dropped nor rescaled.
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                drawingCanvas = new Canvas(bitmap);
            }
            if (pendingImage != null) {
                drawImage(pendingImage);
                pendingImage = null;
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background is drawn before the transform, so it fills the whole view at any pan or
        // zoom.
        canvas.drawColor(backgroundColor);
        if (bitmap == null) {
            return;
        }
        // Layer to screen, the inverse of the mapping in onTouchEvent; the preview is drawn under
        // the same transform so it lines up with the layer.
        canvas.save();
        canvas.translate(drawingTranslationX, drawingTranslationY);
        canvas.scale(scaleFactor, scaleFactor);
        canvas.drawBitmap(bitmap, 0, 0, null);
        if (touchState.active && strokeBrush != null) {
            strokeBrush.drawPreview(canvas);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Zoom gestures work even before the layer exists.
        if (zoomMode) {
            return onZoomTouch(event);
        }
        // Returning false on the down means the rest of this gesture is not delivered to the view.
        if (bitmap == null) {
            return false;
        }
        // Screen to layer pixels.
        float x = (event.getX() - drawingTranslationX) / scaleFactor;
        float y = (event.getY() - drawingTranslationY) / scaleFactor;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (strokeBrush != null) {
                    // Points batched into this move are replayed first, oldest first, so fast
                    // strokes keep their shape.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        strokeBrush.onTouchMove(drawingCanvas, bitmap,
                                (event.getHistoricalX(i) - drawingTranslationX) / scaleFactor,
                                (event.getHistoricalY(i) - drawingTranslationY) / scaleFactor);
                    }
                    strokeBrush.onTouchMove(drawingCanvas, bitmap, x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a stroke that began with a down is finished and recorded.
                if (strokeBrush != null) {
                    strokeBrush.onTouchUp(drawingCanvas, bitmap, x, y);
                    finishStroke();
                }
                touchState.active = false;
                break;
            default:
                break;
        }
        // Redraws on every event so the layer and the stroke preview stay current.
        invalidate();
        return true;
    }

    private void startStroke(float x, float y) {
        touchState.active = true;
        BrushSettings settings = brushes.settings;
        if (randomBrushColor) {
            // Opaque random RGB set through setColor, so the selected brush is reconfigured and
            // listeners are told before the stroke brush is configured below.
            settings.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
        }
        strokeBrush = settings.brushes.get(settings.selectedBrushIndex);
        // Configured at each stroke because all brushes share one Config that may have changed
        // since.
        strokeBrush.configure(settings.config);
        // Full copy of the layer before any pixel changes, kept only when undo is on.
        strokeSnapshot = actionStack != null ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : null;
        // Dirty bounds belong to one stroke, so they are cleared before onTouchDown marks the
        // first point.
        strokeBrush.resetDirty();
        strokeBrush.onTouchDown(drawingCanvas, bitmap, x, y);
    }

    /**
     * Records the pixels that the stroke changed, as they were before, for undo.
     */
    private void finishStroke() {
        RectF dirty = strokeBrush.getDirtyBounds();
        Rect rect = new Rect();
        // roundOut grows the float bounds to whole pixels; intersect clips them to the layer and
        // fails when the stroke lay wholly outside it, and then nothing is recorded. Example:
        // (-5.5, 10.2, 50.1, 60) rounds to (-6, 10, 51, 60) and clips to (0, 10, 51, 60).
        dirty.roundOut(rect);
        if (!dirty.isEmpty() && rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            isCleared = false;
            if (actionStack != null && strokeSnapshot != null) {
                // Cuts only the changed rectangle out of the snapshot, so an entry costs the
                // stroke's area rather than the whole layer.
                Bitmap before = Bitmap.createBitmap(strokeSnapshot, rect.left, rect.top, rect.width(), rect.height());
                actionStack.push(actionStack.undoStack, new ActionEntry(before, rect));
                actionStack.redoStack.clear();
            }
        }
        // Dropping both lets the next down start fresh and makes stray moves do nothing.
        strokeSnapshot = null;
        strokeBrush = null;
    }

    /**
     * One finger pans, two fingers pinch about their midpoint.
     */
    private boolean onZoomTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Starts single-finger panning from the down position.
                touchState.active = true;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Pointers 0 and 1 become the pinch baseline.
                if (event.getPointerCount() >= 2) {
                    lastSpan = span(event);
                    lastMidX = (event.getX(0) + event.getX(1)) / 2;
                    lastMidY = (event.getY(0) + event.getY(1)) / 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float span = span(event);
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    // A zero distance would divide by zero, so such a move only updates the
                    // baseline.
                    if (lastSpan > 0 && span > 0) {
                        // The scale changes by the ratio of finger distances, clamped; for example
                        // 2.0 with the distance going from 200 to 300 gives 3.0.
                        float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scaleFactor * span / lastSpan));
                        // Keep the layer point under the old midpoint under the new one.
                        float layerX = (lastMidX - drawingTranslationX) / scaleFactor;
                        float layerY = (lastMidY - drawingTranslationY) / scaleFactor;
                        scaleFactor = newScale;
                        // Solves screen = layer * scale + translation for the translation that
                        // puts the anchored layer point under the new midpoint, so moving both
                        // fingers also pans.
                        drawingTranslationX = midX - layerX * newScale;
                        drawingTranslationY = midY - layerY * newScale;
                    }
                    lastSpan = span;
                    lastMidX = midX;
                    lastMidY = midY;
                } else {
                    // Pans by the finger's movement since the last event.
                    drawingTranslationX += event.getX() - lastX;
                    drawingTranslationY += event.getY() - lastY;
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // The finger that stays goes on panning from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchState.active = false;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private static float span(MotionEvent event) {
        // Distance between pointers 0 and 1 in screen pixels.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
