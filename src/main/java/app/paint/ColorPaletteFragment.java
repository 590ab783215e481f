/*
 * Builds the quick color palette, a grid of swatches read from the color_picker_colors resource
 * array and shown in a RecyclerView. Before the grid is built, the drawing view's brush color is
 * reset from the value stored under drawing_brush_color in shared preferences, so each time the
 * view is created the brush matches the saved color. The adapter also receives a
 * ColorPickerHandler built around this fragment.
 */
package app.paint;

import com.welberel.paint.R;

import app.base.BaseFragment;

import brushes.BrushSettings;

import colors.ColorItem;

import app.colorpicker.ColorChangeListener;

import app.drawing.DrawingView;

import app.ui.ColorAdapter;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import picker.ColorPickerHandler;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPaletteFragment extends BaseFragment {
    public final DrawingView drawingView;
    public final ColorChangeListener onColorSelectedListener;

    public ColorPaletteFragment(DrawingView drawingView, ColorChangeListener onColorSelectedListener) {
        Intrinsics.checkNotNullParameter(drawingView, "drawingView");
        Intrinsics.checkNotNullParameter(onColorSelectedListener, "onColorSelectedListener");
        this.drawingView = drawingView;
        this.onColorSelectedListener = onColorSelectedListener;
    }

    @Override // app.base.BaseFragment
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the container only supplies layout parameters and the caller
        // attaches the returned view.
        View view = layoutInflater.inflate(R.layout.fragment_quick_color_palette, viewGroup, false);
        BrushSettings brushSettings = this.drawingView.getBrushSettings();
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("MyAppPreferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        // With no saved value the default is ViewCompat.MEASURED_STATE_MASK, 0xFF000000, which as
        // an ARGB color int is opaque black.
        brushSettings.setColor(sharedPreferences.getInt("drawing_brush_color", ViewCompat.MEASURED_STATE_MASK));
        Resources resources = requireContext().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        TypedArray colorArray = resources.obtainTypedArray(R.array.color_picker_colors);
        Intrinsics.checkNotNullExpressionValue(colorArray, "resources.obtainTypedArr…rray.color_picker_colors)");
        ArrayList colorItems = new ArrayList();
        int length = colorArray.length();
        for (int i = 0; i < length; i++) {
            // An undefined entry yields 0, a fully transparent swatch.
            int color = colorArray.getColor(i, 0);
            ColorItem colorItem = new ColorItem();
            colorItem.color = color;
            // Every swatch starts unselected, even the one that matches the saved brush color.
            colorItem.selected = false;
            colorItems.add(colorItem);
        }
        // The TypedArray is recycled once all colors have been copied into ColorItems, and it must
        // not be read after this point.
        colorArray.recycle();
        ColorAdapter colorAdapter = new ColorAdapter(requireContext(), colorItems, new ColorPickerHandler(this));
        // Landscape uses 4 columns, any other orientation 6.
        int spanCount = getResources().getConfiguration().orientation == 2 ? 4 : 6;
        View recyclerObj = view.findViewById(R.id.quick_color_picker_recycler);
        Intrinsics.checkNotNullExpressionValue(recyclerObj, "view.findViewById(R.id.q…ck_color_picker_recycler)");
        RecyclerView recyclerView = (RecyclerView) recyclerObj;
        // A fixed size lets RecyclerView skip measuring itself again when its adapter's items
        // change.
        recyclerView.setHasFixedSize(true);
        requireContext();
        // With 6 columns, for example, a 24-color array fills 4 rows; in landscape the same array
        // fills 6 rows of 4.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        recyclerView.setAdapter(colorAdapter);
        return view;
    }
}
