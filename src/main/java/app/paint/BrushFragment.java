package app.paint;

import brushes.BrushSettings;

import common.Brushes;

import drawing.DrawingView;

import helpers.BrushButtonBinder;

import V1.Q_2;

import Y.r_2;

import Y2.j_2;
import Y2.o_2;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.JH;
import com.google.android.gms.internal.ads.wH;

/**
 * Lets the user pick a brush. The choice is saved under "current_brush" and applied to the brush
 * settings of drawingView, and its button is highlighted.
 */
public final class BrushFragment extends r_2 {
    /**
     * Holds one entry. Index 0 is passed with every read and write of currentBrushDelegate.
     */
    public static final d3.e_2[] delegatedProperties;

    static {
        j_2 reference = new j_2(BrushFragment.class);
        o_2.a.getClass();
        delegatedProperties = new d3.e_2[]{reference};
    }

    /**
     * Set in x() to the button of the saved brush. selectBrush relies on it being non-null.
     */
    public FrameLayout currentBrushButton;
    public final Q_2 currentBrushDelegate = new Q_2();
    public final DrawingView drawingView;

    public BrushFragment(DrawingView drawingView) {
        wH.g(drawingView, "drawingView");
        this.drawingView = drawingView;
    }

    /**
     * Throws IllegalStateException until a value is stored, which happens in x() or selectBrush.
     */
    public final int getCurrentBrush() {
        d3.e_2 property = delegatedProperties[0];
        Q_2 delegate = this.currentBrushDelegate;
        delegate.getClass();
        wH.g(property, "property");
        Object value = delegate.j;
        if (value == null) {
            throw new IllegalStateException(JH.i(new StringBuilder("Property "), ((Y2.b_2) property).m,
                    " should be initialized before get."));
        }
        return ((Number) value).intValue();
    }

    /**
     * Reselecting the current brush does nothing, so preferences, settings and highlight stay as
     * they are. This must not be called before x(), or getCurrentBrush throws.
     */
    public final void selectBrush(int id, FrameLayout button) {
        if (id == getCurrentBrush()) {
            return;
        }
        SharedPreferences brushPrefs = K().getSharedPreferences("MyAppPreferences", 0);
        wH.f(brushPrefs, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        SharedPreferences.Editor edit = brushPrefs.edit();
        edit.putInt("current_brush", id);
        // apply() writes to disk asynchronously, but later reads of these preferences already see
        // the new id.
        edit.apply();

        SharedPreferences prefs = K().getSharedPreferences("MyAppPreferences", 0);
        wH.f(prefs, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        // The stored size is scaled down by 100 as a float, so 50 becomes 0.5f and the default 1
        // becomes 0.01f.
        int size = prefs.getInt("brush_size", 1);

        SharedPreferences drawingPrefs = K().getSharedPreferences("MyAppPreferences", 0);
        wH.f(drawingPrefs, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        int color = drawingPrefs.getInt("drawing_brush_color", -16777216);

        BrushSettings brushSettings = this.drawingView.getBrushSettings();
        brushSettings.brushId = id;
        // The brush preset is applied and refreshed first. Size and color are set after it, so the
        // saved values are the last ones written to the settings.
        brushSettings.brushRegistry.getBrush(id).applyTo(brushSettings.paint);
        brushSettings.refresh();
        brushSettings.setSize(size / 100.0f);
        brushSettings.setColor(color);

        Integer num = id;
        Q_2 delegate = this.currentBrushDelegate;
        d3.e_2 property = delegatedProperties[0];
        delegate.getClass();
        wH.g(property, "property");
        // Stored only after the settings change, so a later call with the same id returns early.
        delegate.j = num;

        // Highlight the new button, reset the previous one, then remember the new one for the next
        // switch.
        button.setBackgroundColor(K().getColor(2131099700));
        FrameLayout frameLayout = this.currentBrushButton;
        if (frameLayout != null) {
            frameLayout.setBackgroundColor(K().getColor(2131099703));
            this.currentBrushButton = button;
        } else {
            // The else branch never returns normally.
            wH.u("currentBrushButton");
            throw null;
        }
    }

    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        wH.g(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131492926, viewGroup, false);

        SharedPreferences prefs = K().getSharedPreferences("MyAppPreferences", 0);
        wH.f(prefs, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        int brushId = prefs.getInt("current_brush", 0);

        Integer num = brushId;
        Q_2 delegate = this.currentBrushDelegate;
        d3.e_2 property = delegatedProperties[0];
        delegate.getClass();
        wH.g(property, "property");
        delegate.j = num;

        View findViewById = inflate.findViewById(Brushes.buttonIds[getCurrentBrush()]);
        wH.f(findViewById, "view.findViewById(Common\u2026hButtonIds[currentBrush])");
        FrameLayout frameLayout = (FrameLayout) findViewById;
        this.currentBrushButton = frameLayout;
        frameLayout.setBackgroundColor(K().getColor(2131099700));

        // Each step binds the current button to its brush index and moves on to the next button.
        FrameLayout layout = (FrameLayout) inflate.findViewById(2131296375);
        // Buttons are chained in layout order, not index order, so the indices jump around and 21
        // is handled last.
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 0, inflate, 2131296650);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 11, inflate, 2131296476);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 22, inflate, 2131296470);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 23, inflate, 2131296496);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 24, inflate, 2131296523);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 25, inflate, 2131296331);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 26, inflate, 2131296652);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 27, inflate, 2131296737);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 28, inflate, 2131296738);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 29, inflate, 2131296739);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 1, inflate, 2131296740);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 2, inflate, 2131296464);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 3, inflate, 2131296444);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 4, inflate, 2131296741);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 5, inflate, 2131296425);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 6, inflate, 2131296489);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 7, inflate, 2131296663);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 8, inflate, 2131296498);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 9, inflate, 2131296330);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 10, inflate, 2131296332);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 12, inflate, 2131296333);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 13, inflate, 2131296539);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 14, inflate, 2131296446);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 15, inflate, 2131296667);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 16, inflate, 2131296732);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 17, inflate, 2131296389);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 18, inflate, 2131296668);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 19, inflate, 2131296733);
        layout = (FrameLayout) BrushButtonBinder.bind(this, layout, 20, inflate, 2131296391);
        // The last button has no next button to hand on, so its listener is attached directly.
        layout.setOnClickListener(new BrushButtonListener(this, layout, 21));

        return inflate;
    }
}
