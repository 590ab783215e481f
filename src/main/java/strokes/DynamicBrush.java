package strokes;

import android.graphics.Color;

import brushes.BrushSettings;

/**
 * A stroke whose colour changes as it goes: through the hues (rainbow) or from the brush colour
 * to a light or dark tone and back (gradient). updatePaint moves one step.
 */
public class DynamicBrush extends StrokeBrush {
    public final boolean rainbow;
    private int baseColor = Color.BLACK;
    private float hue;
    private float position;
    private float direction = 1;

    public DynamicBrush(boolean rainbow) {
        super(Kind.PEN);
        this.rainbow = rainbow;
    }

    @Override
    public void configure(BrushSettings.Config config) {
        super.configure(config);
        baseColor = config.color;
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);
        hue = hsv[0];
        position = 0;
        direction = 1;
    }

    @Override
    public void updatePaint() {
        int alpha = Color.alpha(baseColor);
        if (rainbow) {
            hue = (hue + 6) % 360;
            paint.setColor(Color.HSVToColor(alpha, new float[] { hue, 1, 1 }));
        } else {
            position += direction * 0.05f;
            if (position >= 1 || position <= 0) {
                direction = -direction;
                position = Math.max(0, Math.min(1, position));
            }
            // Light colours run towards black, the others towards white.
            int r = Color.red(baseColor), g = Color.green(baseColor), b = Color.blue(baseColor);
            int target = (r * 299 + g * 587 + b * 114) / 1000 > 200 ? 0 : 255;
            paint.setColor(Color.argb(alpha, mix(r, target), mix(g, target), mix(b, target)));
        }
    }

    private int mix(int from, int to) {
        return Math.round(from + (to - from) * position * 0.8f);
    }
}
