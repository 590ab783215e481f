/*
 * Turns a click on one of the brush panel's buttons into a brush selection on the owning
 * BrushFragment. Each listener is bound to one button index, one FrameLayout and the fragment when
 * it is built, so each button needs its own instance. On a click, a fixed switch translates the
 * index into a brush id, which goes to BrushFragment.selectBrush together with the button. The
 * thirty index cases map one-to-one onto brush ids 0 through 29, but not in order, so an index
 * must not be mistaken for a brush id.
 */
package app.paint;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Its only state is three final fields, so repeated clicks on the same listener always make the
 * same selectBrush call.
 */
public final class BrushButtonClickListener implements View.OnClickListener {
    /**
     * Position of the button within the switch below, not the brush id; values 0 to 28 each have
     * their own case and any other value falls to the default.
     */
    public final int buttonIndex;
    /**
     * Fragment whose selectBrush receives every click; it is fixed at construction.
     */
    public final BrushFragment brushPanel;
    /**
     * The button's container, passed unchanged as selectBrush's second argument instead of the
     * View that onClick receives.
     */
    public final FrameLayout button;

    /**
     * The parameters come in the order fragment, layout, index, which differs from the field
     * order, so callers pass the index last.
     */
    public BrushButtonClickListener(BrushFragment brushFragment, FrameLayout frameLayout, int i) {
        this.buttonIndex = i;
        this.brushPanel = brushFragment;
        this.button = frameLayout;
    }

    // Each button index selects its own brush type.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.buttonIndex;
        FrameLayout frameLayout = this.button;
        BrushFragment brushFragment = this.brushPanel;
        // Traced mapping: indexes 0 and 11 give ids 0 and 1, indexes 1 through 10 give ids 10
        // through 19, 14 through 18 give 20 through 24, 12 and 13 give 25 and 26, 19 through 21
        // give 27 through 29, 22 through 28 give 2 through 8, and the default gives 9.
        switch (i) {
            case 0:
                // Both Kotlin checks throw if their value is null, so a listener built with a null
                // fragment or button fails here on the click and not inside selectBrush; the
                // string literals only label the error message.
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "calligraphyBrushButton");
                // Index 0 is the only case where the button index and the brush id are equal.
                brushFragment.selectBrush(0, frameLayout);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "stampThreeBrushButton");
                brushFragment.selectBrush(10, frameLayout);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "stampSprayThreeBrushButton");
                brushFragment.selectBrush(11, frameLayout);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "embossBrushButton");
                brushFragment.selectBrush(12, frameLayout);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "discreteBrushButton");
                brushFragment.selectBrush(13, frameLayout);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "stamp5BrushButton");
                brushFragment.selectBrush(14, frameLayout);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "dashPenBrushButton");
                brushFragment.selectBrush(15, frameLayout);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "floodFillBrushButton");
                brushFragment.selectBrush(16, frameLayout);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "rainbowBrushButton");
                brushFragment.selectBrush(17, frameLayout);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "gradientBrushButton");
                brushFragment.selectBrush(18, frameLayout);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "airBrushBalloonBrushButton");
                brushFragment.selectBrush(19, frameLayout);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "penBrushButton");
                // Index 11 breaks the run that indexes 1 through 10 started and maps back down to
                // id 1.
                brushFragment.selectBrush(1, frameLayout);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "airBrushOvalBrushButton");
                // Indexes 12 and 13 skip past the 20 to 24 block, which the next five indexes use,
                // and take ids 25 and 26.
                brushFragment.selectBrush(25, frameLayout);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "airBrushSquareBrushButton");
                brushFragment.selectBrush(26, frameLayout);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "lineButton");
                brushFragment.selectBrush(20, frameLayout);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "dottedLineButton");
                brushFragment.selectBrush(21, frameLayout);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "rectangleButton");
                brushFragment.selectBrush(22, frameLayout);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "squareButton");
                brushFragment.selectBrush(23, frameLayout);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "circleButton");
                brushFragment.selectBrush(24, frameLayout);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "rectangleFillButton");
                // Indexes 19 to 21 take the highest ids, 27 through 29.
                brushFragment.selectBrush(27, frameLayout);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "squareFillButton");
                brushFragment.selectBrush(28, frameLayout);
                return;
            case 21:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "circleFillButton");
                brushFragment.selectBrush(29, frameLayout);
                return;
            case 22:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "fillBrushButton");
                // From index 22 onward the ids start low again at 2 and climb by one, reaching 8
                // at index 28.
                brushFragment.selectBrush(2, frameLayout);
                return;
            case 23:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "eraserBrushButton");
                brushFragment.selectBrush(3, frameLayout);
                return;
            case 24:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "glowBrushButton");
                brushFragment.selectBrush(4, frameLayout);
                return;
            case 25:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "innerGlowBrushButton");
                brushFragment.selectBrush(5, frameLayout);
                return;
            case 26:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "airBrushButton");
                brushFragment.selectBrush(6, frameLayout);
                return;
            case 27:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "pencilBrushButton");
                brushFragment.selectBrush(7, frameLayout);
                return;
            case 28:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "stampOneBrushButton");
                brushFragment.selectBrush(8, frameLayout);
                return;
            // The default covers index 29 and also any out-of-range index, including negatives, so
            // an unexpected index still selects brush id 9 and does not throw.
            default:
                Intrinsics.checkNotNullParameter(brushFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(frameLayout, "stampTwoBrushButton");
                brushFragment.selectBrush(9, frameLayout);
                return;
        }
    }
}
