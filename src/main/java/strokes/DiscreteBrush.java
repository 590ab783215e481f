package strokes;

import android.graphics.DiscretePathEffect;

import brushes.BrushSettings;

/**
 * A jagged stroke: the path is cut into short pieces that are pushed off the line at random.
 */
public class DiscreteBrush extends StrokeBrush {

    public DiscreteBrush() {
        super(Kind.PEN);
    }

    @Override
    public void configure(BrushSettings.Config config) {
        super.configure(config);
        paint.setPathEffect(new DiscretePathEffect(effectSize, effectSize));
    }
}
