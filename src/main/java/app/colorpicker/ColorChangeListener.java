package app.colorpicker;

/**
 * Told of a colour chosen in a colour panel.
 */
public interface ColorChangeListener {
    void onColorChanged(int color);
}
