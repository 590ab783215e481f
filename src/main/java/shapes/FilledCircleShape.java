/*
 * Switches the inherited circle brush's paint to fill style, painting the whole disc.
 */
package shapes;

import android.graphics.Paint;

public class FilledCircleShape extends CircleShape {

    public FilledCircleShape() {
        paint.setStyle(Paint.Style.FILL);
    }
}
