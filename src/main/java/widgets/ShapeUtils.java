package widgets;

/**
 * Geometry shared by the shape brushes and their preview.
 */
public final class ShapeUtils {

    private ShapeUtils() {
    }

    /**
     * Square bounds for a drag from (l, t) to (r, b): the corner (r, b) stays put and the side is
     * the shorter of the two extents. Returns {left, top, right, bottom}; for example
     * (0, 0, 10, 4) gives {6, 0, 10, 4}.
     */
    public static float[] getBounds(float l, float t, float r, float b) {
        float side = Math.min(Math.abs(r - l), Math.abs(b - t));
        float left = r - Math.signum(r - l) * side;
        float top = b - Math.signum(b - t) * side;
        return new float[] { left, top, r, b };
    }
}
