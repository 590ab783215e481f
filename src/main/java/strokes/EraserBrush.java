package strokes;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import brushes.BrushSettings;

/**
 * Clears the drawing layer back to transparent along the stroke.
 */
public class EraserBrush extends StrokeBrush {

    public EraserBrush() {
        super(Kind.PEN);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public void configure(BrushSettings.Config config) {
        super.configure(config);
        paint.setColor(0xFF000000);
    }
}
