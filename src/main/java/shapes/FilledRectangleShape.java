/*
 * Switches the inherited rectangle brush's paint to fill style, painting the whole interior.
 */
package shapes;

import android.graphics.Paint;

public class FilledRectangleShape extends RectangleShape {

    public FilledRectangleShape() {
        paint.setStyle(Paint.Style.FILL);
    }
}
