package colors;

/**
 * One swatch of the quick palette.
 */
public final class ColorItem {
    public int color;
    public boolean selected;
}
