/*
 * Shows a set of brush buttons, keeps one highlighted, and switches the DrawingView's brush when
 * another one is chosen. createView inflates the layout and restores the saved brush index from
 * shared preferences into the notNull delegate. It then highlights that brush's button and wires
 * every button to an index from 0 to 29. selectBrush later saves the new index, reloads size and
 * colour from the same preferences file, applies them to the view's BrushSettings and moves the
 * highlight. createView must run before selectBrush, because both the delegate and
 * currentBrushButton are filled there.
 */
package app.paint;

import app.base.BaseFragment;
import app.drawing.DrawingView;

import brushes.BrushSettings;
import brushes.Brushes;

import helpers.BrushButtonBinder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class BrushFragment extends BaseFragment {
    /**
     * Property metadata handed to the delegate on every get and set; index 0 describes
     * currentBrush, the only delegated property.
     */
    public static final KProperty[] delegatedProperties;

    static {
        delegatedProperties = new KProperty[]{Reflection.mutableProperty1(
                new MutablePropertyReference1Impl(BrushFragment.class, "currentBrush", "getCurrentBrush()I", 0))};
    }

    /**
     * Set in createView() to the button of the saved brush. selectBrush relies on it being non-null.
     */
    public FrameLayout currentBrushButton;
    /**
     * Holds the selected brush index as a boxed Integer; getCurrentBrush unboxes it through
     * Number.intValue.
     */
    public final ReadWriteProperty currentBrushDelegate = Delegates.INSTANCE.notNull();
    /**
     * Supplies the BrushSettings that selectBrush reconfigures; the reference is shared with the
     * caller.
     */
    public final DrawingView drawingView;

    public BrushFragment(DrawingView drawingView) {
        // A null view is rejected here, before the field is assigned.
        Intrinsics.checkNotNullParameter(drawingView, "drawingView");
        this.drawingView = drawingView;
    }

    /**
     * Throws IllegalStateException until a value is stored, which happens in createView() or selectBrush.
     */
    public final int getCurrentBrush() {
        // The notNull delegate throws IllegalStateException while no value is stored.
        return ((Number) this.currentBrushDelegate.getValue(this, delegatedProperties[0])).intValue();
    }

    /**
     * Reselecting the current brush does nothing, so preferences, settings and highlight stay as
     * they are. This must not be called before createView(), or getCurrentBrush throws.
     */
    public final void selectBrush(int id, FrameLayout button) {
        if (id == getCurrentBrush()) {
            return;
        }
        // The write and both reads below use the same private preferences file, so the index
        // stored here is what createView restores later. apply updates memory at once and writes
        // to disk in the background.
        SharedPreferences brushPrefs = requireContext().getSharedPreferences("MyAppPreferences", 0);
        Intrinsics.checkNotNullExpressionValue(brushPrefs, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        SharedPreferences.Editor edit = brushPrefs.edit();
        edit.putInt("current_brush", id);
        edit.apply();

        SharedPreferences prefs = requireContext().getSharedPreferences("MyAppPreferences", 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        // The stored size is a percentage: a stored 50 becomes 0.5f below, and the default of 1
        // becomes 0.01f.
        int size = prefs.getInt("brush_size", 1);

        SharedPreferences drawingPrefs = requireContext().getSharedPreferences("MyAppPreferences", 0);
        Intrinsics.checkNotNullExpressionValue(drawingPrefs, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        // Falls back to a fixed default colour when no brush colour was saved.
        int color = drawingPrefs.getInt("drawing_brush_color", -16777216);

        BrushSettings brushSettings = this.drawingView.getBrushSettings();
        brushSettings.selectedBrushIndex = id;
        // id indexes brushes directly, so it must lie within that list. The chosen brush is
        // configured from the shared config before refresh, and size and colour are applied after
        // it.
        brushSettings.brushes.get(id).configure(brushSettings.config);
        brushSettings.refresh();
        brushSettings.setSize(size / 100.0f);
        brushSettings.setColor(color);

        Integer num = id;
        // The index is recorded only after the settings change, so an exception above leaves the
        // previous brush as current.
        this.currentBrushDelegate.setValue(this, delegatedProperties[0], num);

        // The new button takes the selected colour, and the previous one is reset to the
        // unselected colour before the field moves to the new button.
        button.setBackgroundColor(requireContext().getColor(2131099700));
        FrameLayout frameLayout = this.currentBrushButton;
        if (frameLayout != null) {
            frameLayout.setBackgroundColor(requireContext().getColor(2131099703));
            this.currentBrushButton = button;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("currentBrushButton");
            throw null;
        }
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to viewGroup, so the parent only supplies layout parameters.
        View view = layoutInflater.inflate(2131492926, viewGroup, false);

        SharedPreferences prefs = requireContext().getSharedPreferences("MyAppPreferences", 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        // Index 0, the first brush, is used when nothing has been saved yet.
        int brushId = prefs.getInt("current_brush", 0);

        Integer num = brushId;
        this.currentBrushDelegate.setValue(this, delegatedProperties[0], num);

        // The saved index picks the button id from Brushes.buttonIds, so it must be a valid index
        // into that array.
        View savedButton = view.findViewById(Brushes.buttonIds[getCurrentBrush()]);
        Intrinsics.checkNotNullExpressionValue(savedButton, "view.findViewById(Common\u2026hButtonIds[currentBrush])");
        FrameLayout frameLayout = (FrameLayout) savedButton;
        this.currentBrushButton = frameLayout;
        // This is the same colour resource that selectBrush gives the selected button.
        frameLayout.setBackgroundColor(requireContext().getColor(2131099700));

        // Each step binds the current button to its brush index and moves on to the next button.
        FrameLayout layout = (FrameLayout) view.findViewById(2131296375);
        // Indices do not follow layout order. The chain covers 0, 11, 22 to 29, 1 to 10 and 12 to
        // 20, and the last button gets 21, so each of 0 to 29 is bound exactly once.
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 0, view, 2131296650);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 11, view, 2131296476);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 22, view, 2131296470);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 23, view, 2131296496);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 24, view, 2131296523);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 25, view, 2131296331);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 26, view, 2131296652);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 27, view, 2131296737);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 28, view, 2131296738);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 29, view, 2131296739);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 1, view, 2131296740);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 2, view, 2131296464);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 3, view, 2131296444);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 4, view, 2131296741);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 5, view, 2131296425);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 6, view, 2131296489);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 7, view, 2131296663);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 8, view, 2131296498);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 9, view, 2131296330);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 10, view, 2131296332);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 12, view, 2131296333);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 13, view, 2131296539);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 14, view, 2131296446);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 15, view, 2131296667);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 16, view, 2131296732);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 17, view, 2131296389);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 18, view, 2131296668);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 19, view, 2131296733);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 20, view, 2131296391);
        // The final button has no next id to fetch, so its listener is attached directly with
        // index 21.
        layout.setOnClickListener(new BrushButtonClickListener(this, layout, 21));

        return view;
    }
}
