/*
 * Flood-fills from the touched pixel. It copies the bitmap into an int array, walks 4-way
 * neighbours with an explicit stack, recolours each reached pixel, writes the array back and
 * records the filled bounds in dirty.
 */
package fills;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import brushes.Brush;

/**
 * Fills the touched region of like colour (4-way connected) with the brush colour.
 */
public class FloodFillBrush extends Brush {
    /**
     * Largest difference per channel that still counts as the same colour.
     */
    public static final int TOLERANCE = 16;

    @Override
    public void onTouchDown(Canvas canvas, Bitmap bitmap, float x, float y) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int sx = (int) x;
        int sy = (int) y;
        // A touch outside the bitmap changes nothing and leaves dirty untouched.
        if (sx < 0 || sy < 0 || sx >= w || sy >= h) {
            return;
        }
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int target = pixels[sy * w + sx];
        int fill = paint.getColor();
        // Only an exact match to the fill colour stops here. A near match within TOLERANCE is
        // still filled.
        if (target == fill) {
            return;
        }
        // A pixel is marked when pushed, not when popped, so each index enters the stack at most
        // once and a stack of w * h slots cannot overflow.
        boolean[] done = new boolean[w * h];
        int[] stack = new int[w * h];
        int top = 0;
        stack[top++] = sy * w + sx;
        done[sy * w + sx] = true;
        int minX = sx, maxX = sx, minY = sy, maxY = sy;
        while (top > 0) {
            int p = stack[--top];
            pixels[p] = fill;
            // For example, w = 10 and p = 23 give px = 3 and py = 2.
            int px = p % w;
            int py = p / w;
            minX = Math.min(minX, px);
            maxX = Math.max(maxX, px);
            minY = Math.min(minY, py);
            maxY = Math.max(maxY, py);
            // Neighbours are compared with the seed colour, not with the pixel they were reached
            // from, so the region cannot drift away from it step by step.
            if (px > 0) top = visit(pixels, done, stack, top, p - 1, target);
            if (px < w - 1) top = visit(pixels, done, stack, top, p + 1, target);
            if (py > 0) top = visit(pixels, done, stack, top, p - w, target);
            if (py < h - 1) top = visit(pixels, done, stack, top, p + w, target);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        // The right and bottom edges are exclusive, hence the + 1.
        dirty.set(minX, minY, maxX + 1, maxY + 1);
    }

    private static int visit(int[] pixels, boolean[] done, int[] stack, int top, int p, int target) {
        if (!done[p] && similar(pixels[p], target)) {
            done[p] = true;
            stack[top++] = p;
        }
        return top;
    }

    private static boolean similar(int a, int b) {
        // For example, with target red 0x80, a red of 0x90 (difference 16) passes and 0x91
        // (difference 17) fails. All four channels must pass.
        return Math.abs(Color.alpha(a) - Color.alpha(b)) <= TOLERANCE
                && Math.abs(Color.red(a) - Color.red(b)) <= TOLERANCE
                && Math.abs(Color.green(a) - Color.green(b)) <= TOLERANCE
                && Math.abs(Color.blue(a) - Color.blue(b)) <= TOLERANCE;
    }
}
