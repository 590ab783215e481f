package brushes;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The selected brush and the current size and colour, shared by the drawing view, the brush
 * settings dialog and the brush preview.
 */
public class BrushSettings {

    /**
     * Told of every change of brush, size or colour.
     */
    public interface ChangeListener {
        void onChange();
    }

    /**
     * The current size (0..1) and colour, applied to a brush by Brush.configure.
     */
    public static final class Config {
        public float size = 0.01f;
        public int color = Color.BLACK;

        /**
         * 1 px for size 0, 81 px for size 1.
         */
        public float getStrokeWidth() {
            return 1 + size * 80;
        }
    }

    public int selectedBrushIndex;
    /**
     * Indexed by brush id.
     */
    public final List<Brush> brushes;
    public final Config config = new Config();
    public final List<ChangeListener> listeners = new ArrayList<>();

    public BrushSettings(List<Brush> brushes) {
        this.brushes = brushes;
    }

    /**
     * Re-applies the current size and colour to the selected brush and tells the listeners.
     */
    public void refresh() {
        brushes.get(selectedBrushIndex).configure(config);
        for (ChangeListener listener : new ArrayList<>(listeners)) {
            listener.onChange();
        }
    }

    /**
     * Takes 0..1, the stored percentage divided by 100.
     */
    public void setSize(float size) {
        config.size = Math.max(0, Math.min(1, size));
        refresh();
    }

    public void setColor(int color) {
        config.color = color;
        refresh();
    }

    public int getColor() {
        return config.color;
    }
}
