/*
 * Switches the inherited square brush's paint to fill style, painting the whole interior.
 */
package shapes;

import android.graphics.Paint;

public class FilledSquareShape extends SquareShape {

    public FilledSquareShape() {
        paint.setStyle(Paint.Style.FILL);
    }
}
