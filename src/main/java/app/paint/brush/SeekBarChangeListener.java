/*
 * Passes every progress change, whether from the user or from code, to BrushSizeUpdater, which
 * stores, applies and shows the size; starting and stopping a drag do nothing.
 */
package app.paint.brush;

import android.widget.SeekBar;

/**
 * Hands each brush size the seek bar reports to the updater.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final BrushSizeUpdater updater;

    public SeekBarChangeListener(BrushSizeUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        updater.update(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
