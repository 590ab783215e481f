/*
 * Builds one instance of each brush in a fixed order, where the list position is the brush id used
 * by BrushSettings.selectedBrushIndex and by buttonIds. Stamp images are decoded once from
 * resources; the third is shared by a stamping and a spraying brush. Every brush is configured
 * with the shared Config at once, so each starts with its default size and colour. The settings
 * object holds the list, and DrawingView reaches it through its own Brushes instance.
 */
package brushes;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welberel.paint.R;

import java.util.ArrayList;
import java.util.List;

import bitmaps.BitmapBrush;
import fills.FillBrush;
import fills.FloodFillBrush;
import shapes.CircleShape;
import shapes.DecoratedLineShape;
import shapes.FilledCircleShape;
import shapes.FilledRectangleShape;
import shapes.FilledSquareShape;
import shapes.LineShape;
import shapes.RectangleShape;
import shapes.SquareShape;
import strokes.DiscreteBrush;
import strokes.DynamicBrush;
import strokes.EraserBrush;
import strokes.GlowBrush;
import strokes.StrokeBrush;

/**
 * The 30 brushes, indexed by brush id, and their settings.
 */
public class Brushes {

    /**
     * Index = brush id, value = the id of the button in the brush dialog that selects it.
     */
    public static final int[] buttonIds = {
            R.id.calligraphy_brush, R.id.pen_brush, R.id.fill_brush, R.id.eraser_brush,
            R.id.glow_brush, R.id.inner_glow_brush, R.id.air_brush, R.id.pencil_brush,
            R.id.stamp1_brush, R.id.stamp2_brush, R.id.stamp3_brush, R.id.stamp4_brush,
            R.id.emboss_brush, R.id.discrete_brush, R.id.stamp5_brush, R.id.dash_pen_brush,
            R.id.flood_fill_brush, R.id.rainbow_brush, R.id.gradient_brush,
            R.id.air_balloon_brush, R.id.line_brush, R.id.dotted_line_brush,
            R.id.rectangle_brush, R.id.square_brush, R.id.circle_brush, R.id.air_oval_brush,
            R.id.air_square_brush, R.id.rectangle_fill_brush, R.id.square_fill_brush,
            R.id.circle_fill_brush
    };

    /**
     * Holds the brush list; its selected index and Config decide what the next stroke draws.
     */
    public final BrushSettings settings;

    public Brushes(Context context) {
        Resources res = context.getResources();
        // Decoded once and used by both brush 10 and the spray brush 11, so the image is held in
        // memory only once.
        Bitmap stampThree = stamp(res, R.drawable.stamp_three);
        List<Brush> list = new ArrayList<>();
        // The order here must match buttonIds position by position; moving an entry changes which
        // button selects it and which brush an index refers to.
        list.add(new StrokeBrush(StrokeBrush.Kind.CALLIGRAPHY));          // 0
        list.add(new StrokeBrush(StrokeBrush.Kind.PEN));                  // 1
        list.add(new FillBrush());                                        // 2
        list.add(new EraserBrush());                                      // 3
        list.add(new GlowBrush());                                        // 4
        list.add(new StrokeBrush(StrokeBrush.Kind.INNER_GLOW));           // 5
        list.add(new StrokeBrush(StrokeBrush.Kind.AIRBRUSH));             // 6
        list.add(new StrokeBrush(StrokeBrush.Kind.PENCIL));               // 7
        list.add(new BitmapBrush(stamp(res, R.drawable.stamp_one), false));  // 8
        list.add(new BitmapBrush(stamp(res, R.drawable.stamp_two), false));  // 9
        list.add(new BitmapBrush(stampThree, false));                     // 10
        // Same image as brush 10, sprayed around the finger rather than stamped along the path.
        list.add(new BitmapBrush(stampThree, true));                      // 11
        list.add(new StrokeBrush(StrokeBrush.Kind.EMBOSS));               // 12
        list.add(new DiscreteBrush());                                    // 13
        list.add(new BitmapBrush(stamp(res, R.drawable.stamp_five), false)); // 14
        list.add(new StrokeBrush(StrokeBrush.Kind.DASH_PEN));             // 15
        list.add(new FloodFillBrush());                                   // 16
        list.add(new DynamicBrush(true));                                 // 17
        list.add(new DynamicBrush(false));                                // 18
        list.add(new StrokeBrush(StrokeBrush.Kind.AIRBRUSH_BALLOON));     // 19
        list.add(new LineShape());                                        // 20
        list.add(new DecoratedLineShape());                               // 21
        list.add(new RectangleShape());                                   // 22
        list.add(new SquareShape());                                      // 23
        list.add(new CircleShape());                                      // 24
        list.add(new StrokeBrush(StrokeBrush.Kind.AIRBRUSH_OVAL));        // 25
        list.add(new StrokeBrush(StrokeBrush.Kind.AIRBRUSH_SQUARE));      // 26
        list.add(new FilledRectangleShape());                             // 27
        list.add(new FilledSquareShape());                                // 28
        list.add(new FilledCircleShape());                                // 29
        settings = new BrushSettings(list);
        // Gives every brush the initial size and colour now, not only the selected one that
        // BrushSettings.refresh configures.
        for (Brush brush : list) {
            brush.configure(settings.config);
        }
    }

    private static Bitmap stamp(Resources res, int id) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled false keeps the image at its file's pixel size instead of scaling it for screen
        // density; stamps are resized to the stroke width when drawn.
        options.inScaled = false;
        return BitmapFactory.decodeResource(res, id, options);
    }
}
