/*
 * Shows a full color picker and sends each color the user picks first into the drawing view's
 * brush and then to the supplied listener. The picker opens at the color saved under
 * drawing_brush_color, the same preference the quick palette reads.
 */
package app.paint;

import com.welberel.paint.R;

import app.base.BaseFragment;

import app.colorpicker.ColorChangeListener;

import app.drawing.DrawingView;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.jaredrummler.android.colorpicker.ColorPickerView;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerFragment extends BaseFragment implements ColorPickerView.OnColorChangedListener {
    public final DrawingView drawingView;
    public final ColorChangeListener onColorSelectedListener;

    public ColorPickerFragment(DrawingView drawingView, ColorChangeListener onColorSelectedListener) {
        Intrinsics.checkNotNullParameter(drawingView, "drawingView");
        Intrinsics.checkNotNullParameter(onColorSelectedListener, "onColorSelectedListener");
        this.drawingView = drawingView;
        this.onColorSelectedListener = onColorSelectedListener;
    }

    @Override // ColorPickerView.OnColorChangedListener
    public void onColorChanged(int color) {
        // The brush is updated before the listener runs, so a listener that reads the brush
        // settings already sees the new color.
        this.drawingView.getBrushSettings().setColor(color);
        this.onColorSelectedListener.onColorChanged(color);
    }

    @Override // app.base.BaseFragment
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_color_picker, viewGroup, false);
        ColorPickerView colorPickerView = (ColorPickerView) inflate.findViewById(R.id.picker_dialog_view);
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("MyAppPreferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        // Opaque black is used when no color has been saved.
        colorPickerView.setColor(sharedPreferences.getInt("drawing_brush_color", ViewCompat.MEASURED_STATE_MASK));
        // The listener is attached after the initial setColor, so the picker is fully seeded
        // before this fragment starts passing changes on to the brush.
        colorPickerView.setOnColorChangedListener(this);
        return inflate;
    }
}
