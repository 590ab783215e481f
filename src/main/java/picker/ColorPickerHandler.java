package picker;

import app.paint.ColorPaletteFragment;

/**
 * The quick palette's click handler: holds the palette whose listener hears the tapped colour.
 */
public final class ColorPickerHandler {
    public final ColorPaletteFragment host;

    public ColorPickerHandler(ColorPaletteFragment host) {
        this.host = host;
    }
}
