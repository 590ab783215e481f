package app.paint.brush;

import android.widget.TextView;

import app.prefs.ButtonIds;

import brushes.BrushSettings;

/**
 * Applies a brush size in percent: stores it as brush_size, sets it on the brush settings (0 to 1)
 * and shows it in the label.
 */
public final class BrushSizeUpdater {
    public final BrushSettings brushSettings;
    public final TextView label;
    public final BrushSettingsDialog dialog;

    public BrushSizeUpdater(BrushSettings brushSettings, TextView label, BrushSettingsDialog dialog) {
        this.brushSettings = brushSettings;
        this.label = label;
        this.dialog = dialog;
    }

    public final void update(int size) {
        ButtonIds.getPreferences(label.getContext()).edit().putInt("brush_size", size).apply();
        brushSettings.setSize(size / 100.0f);
        label.setText(String.valueOf(size));
    }
}
