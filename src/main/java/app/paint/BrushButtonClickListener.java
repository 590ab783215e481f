package app.paint;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.wH;

/**
 * One listener class serves every brush button; buttonIndex decides which brush id this button
 * passes to selectBrush, along with the clicked FrameLayout.
 */
public final class BrushButtonClickListener implements View.OnClickListener {
    public final int buttonIndex;
    public final BrushFragment brushPanel;
    public final FrameLayout button;

    /**
     * The index must be the one whose case names this button; a wrong index silently gives the
     * button another brush.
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
        // Button indices are not brush ids. Mapping: 0→0, 1–10→10–19, 11→1, 12–13→25–26,
        // 14–18→20–24, 19–21→27–29, 22–28→2–8, and anything else →9. Across the 30 branches each
        // brush id 0 to 29 is used exactly once, so a new brush needs both an unused id and a new
        // case ahead of default.
        switch (i) {
            case 0:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "calligraphyBrushButton");
                brushFragment.selectBrush(0, frameLayout);
                return;
            case 1:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "stampThreeBrushButton");
                brushFragment.selectBrush(10, frameLayout);
                return;
            case 2:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "stampSprayThreeBrushButton");
                brushFragment.selectBrush(11, frameLayout);
                return;
            case 3:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "embossBrushButton");
                brushFragment.selectBrush(12, frameLayout);
                return;
            case 4:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "discreteBrushButton");
                brushFragment.selectBrush(13, frameLayout);
                return;
            case 5:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "stamp5BrushButton");
                brushFragment.selectBrush(14, frameLayout);
                return;
            case 6:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "dashPenBrushButton");
                brushFragment.selectBrush(15, frameLayout);
                return;
            case 7:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "floodFillBrushButton");
                brushFragment.selectBrush(16, frameLayout);
                return;
            case 8:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "rainbowBrushButton");
                brushFragment.selectBrush(17, frameLayout);
                return;
            case 9:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "gradientBrushButton");
                brushFragment.selectBrush(18, frameLayout);
                return;
            case 10:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "airBrushBalloonBrushButton");
                brushFragment.selectBrush(19, frameLayout);
                return;
            case 11:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "penBrushButton");
                brushFragment.selectBrush(1, frameLayout);
                return;
            case 12:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "airBrushOvalBrushButton");
                brushFragment.selectBrush(25, frameLayout);
                return;
            case 13:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "airBrushSquareBrushButton");
                brushFragment.selectBrush(26, frameLayout);
                return;
            case 14:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "lineButton");
                brushFragment.selectBrush(20, frameLayout);
                return;
            case 15:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "dottedLineButton");
                brushFragment.selectBrush(21, frameLayout);
                return;
            case 16:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "rectangleButton");
                brushFragment.selectBrush(22, frameLayout);
                return;
            case 17:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "squareButton");
                brushFragment.selectBrush(23, frameLayout);
                return;
            case 18:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "circleButton");
                brushFragment.selectBrush(24, frameLayout);
                return;
            case 19:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "rectangleFillButton");
                brushFragment.selectBrush(27, frameLayout);
                return;
            case 20:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "squareFillButton");
                brushFragment.selectBrush(28, frameLayout);
                return;
            case 21:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "circleFillButton");
                brushFragment.selectBrush(29, frameLayout);
                return;
            case 22:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "fillBrushButton");
                brushFragment.selectBrush(2, frameLayout);
                return;
            case 23:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "eraserBrushButton");
                brushFragment.selectBrush(3, frameLayout);
                return;
            case 24:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "glowBrushButton");
                brushFragment.selectBrush(4, frameLayout);
                return;
            case 25:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "innerGlowBrushButton");
                brushFragment.selectBrush(5, frameLayout);
                return;
            case 26:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "airBrushButton");
                brushFragment.selectBrush(6, frameLayout);
                return;
            case 27:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "pencilBrushButton");
                brushFragment.selectBrush(7, frameLayout);
                return;
            case 28:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "stampOneBrushButton");
                brushFragment.selectBrush(8, frameLayout);
                return;
            // Index 29 lands here, but so does any negative index or any index above 29, so an
            // out-of-range index selects brush 9 instead of failing.
            default:
                wH.g(brushFragment, "this$0");
                wH.f(frameLayout, "stampTwoBrushButton");
                brushFragment.selectBrush(9, frameLayout);
                return;
        }
    }
}
