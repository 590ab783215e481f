/*
 * A bottom-anchored dialog fragment for adjusting the brush of a DrawingView. onCreateDialog
 * inflates the layout and loads the saved color, brush index and size from ButtonIds preferences.
 * It then wires the size seek bar through BrushSizeUpdater and attaches a preview and a tabbed
 * ViewPager2, all sharing the same DrawingView and color listener. onStart afterwards restyles the
 * created dialog's window: full width, white background, sitting above controlsLayout.
 */
package app.paint.brush

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.ads.BrushColorListener
import app.drawing.DrawingView
import app.ui.DrawingPagerAdapter
import app.prefs.ButtonIds
import app.tabs.TabStrategy
import brushes.BrushSettings
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welberel.paint.drawing.BrushView
import com.welberel.paint.R
import kotlin.properties.Delegates

class BrushSettingsDialog(
    _context: Context,
    private val drawingView: DrawingView,
    private val colorListener: BrushColorListener
) : DialogFragment() {

    private val context: Context = _context

    /**
     * Assigned from preferences in onCreateDialog. Reading it earlier throws
     * IllegalStateException, as Delegates.notNull requires.
     */
    private var currentBrush: Int by Delegates.notNull()

    override fun onStart() {

        super.onStart()

        // Returns early if there is no dialog or window, so the styling below only touches an
        // existing window.
        val dialogWindow = this.dialog?.window ?: return
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        // style dialog
        val window = requireDialog().window
        val params = requireDialog().window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // With bottom gravity, y lifts the window up from the bottom edge. For example, a 120 px
        // controlsLayout gives y = 130, leaving a 10 px gap above the controls.
        params?.y = requireActivity().findViewById<View>(R.id.controlsLayout).height + 10

        // The modified attributes must be assigned back for the window to apply the new width,
        // height and offset.
        requireDialog().window?.attributes = params
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        // Get the layout inflater
        val dialogView = inflater.inflate(R.layout.dialog_brush, null)

        builder.setView(dialogView)

        val drawingBrushSettings: BrushSettings = drawingView.brushSettings
        // The default -0x1000000 is opaque black in ARGB.
        drawingBrushSettings.color = ButtonIds.getPreferences(context)
            .getInt("drawing_brush_color", -0x1000000)
        currentBrush = ButtonIds.getPreferences(context)
            .getInt("current_brush", 0)

        val brushSizeTextView = dialogView.findViewById<TextView>(R.id.brush_size_value)
        // The label and the seek bar progress both read "brush_size" with default 1, so they start
        // out in agreement.
        val size = ButtonIds.getPreferences(context).getInt("brush_size", 1)
        brushSizeTextView.text = size.toString()
        val brushSizeSeekBar = dialogView.findViewById<AppCompatSeekBar>(R.id.seekbar_brush_size)
        brushSizeSeekBar.progress = ButtonIds.getPreferences(context).getInt("brush_size", 1)
        // The updater is given the same BrushSettings instance the DrawingView holds, plus the
        // size label.
        brushSizeSeekBar.setOnSeekBarChangeListener(
            SeekBarChangeListener(BrushSizeUpdater(drawingBrushSettings, brushSizeTextView, this))
        )

        val brushPreview = dialogView.findViewById<BrushView>(R.id.brush_preview)

        brushPreview.setDrawingView(drawingView)

        val customHex = dialogView.findViewById<TextView>(R.id.customHex)
        // Tapping the custom hex view only dismisses the dialog here.
        customHex.setOnClickListener { dismiss() }

        // Set up the ViewPager with the sections adapter.
        val tabViewPager: ViewPager2 = dialogView.findViewById(R.id.viewPager)
        val tabLayout: TabLayout = dialogView.findViewById(R.id.modeTab)

        tabViewPager.adapter = DrawingPagerAdapter(
            requireActivity(),
            drawingView,
            colorListener
        )

        // attach() keeps the selected tab and the pager page in sync, with TabStrategy configuring
        // each tab.
        TabLayoutMediator(
            tabLayout, tabViewPager,
            TabStrategy()
        ).attach()

        // The DialogFragment shows this AlertDialog; onStart then styles its window once it
        // exists.
        return builder.create()
    }
}
