/*
 * Runs the main paint screen. onCreate builds a DrawingView in code, wires its buttons to
 * MainClickListener instances, and restores the brush, background and random-color settings saved
 * under fixed preference keys; it may also show a rating prompt before calling
 * requestConsentAndInit. Clicks go to the static handleClick, which branches on the view id to
 * animate the toolbars, step undo and redo through the DrawingView's ActionStack, toggle zoom, fit
 * the canvas, open brush and color dialogs, pick or browse images, or launch coroutine tasks.
 * Handlers write changed settings to the "MyAppPreferences" file so startup can read them back
 * under the same keys. saveDrawing exports the canvas as a PNG, and onRequestPermissionsResult
 * retries it once storage permission is granted.
 */
package com.welberel.paint;

import anim.ToolbarAnimatorListener;

import app.ads.AdsActivity;
import app.ads.BrushColorListener;
import app.ads.DialogCancelListener;
import app.ads.DialogClickListener;
import app.ads.MainClickListener;
import app.drawing.ActionEntry;
import app.drawing.ActionStack;
import app.drawing.DrawingListener;
import app.drawing.DrawingView;
import app.paint.ColorPickerFragment;
import app.paint.brush.BrushSettingsDialog;
import app.prefs.ButtonIds;

import brushes.BrushSettings;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import main.LayoutRunnable;
import main.LoadImageTask;
import main.PrimaryActionTask;
import main.SecondaryActionTask;
import main.StartupTask;

import picker.ImagePickCallback;

import prefs.RateDialogListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Receives color-picker results through onColorSelected and is passed to the DrawingView as its
 * DrawingListener. The view fields are assigned in onCreate, and each read checks for null and
 * throws first, so no handler may run before onCreate has finished.
 */
public final class MainActivity extends AdsActivity implements ColorPickerDialogListener, DrawingListener {

    /**
     * Built in onCreate with this activity as its listener rather than taken from the layout; the
     * undo, redo, zoom, fit and save paths all work on this one instance.
     */
    public DrawingView drawingView;
    /**
     * Kept so the zoom handler can highlight or clear its background to match the view's zoomMode
     * flag.
     */
    public ImageButton zoomInButton;
    /**
     * Both toolbars are faded and slid together by the home-button branch of handleClick and shown
     * or hidden at once by setToolbarsHidden.
     */
    public LinearLayout toolBarTop;
    public LinearLayout toolBarBottom;
    /**
     * The home button dims to half alpha while the toolbars are hidden and returns to full alpha
     * when they are shown.
     */
    public FrameLayout homeButton;
    /**
     * Its background shows whether random brush color is on: the highlight color when on, 0
     * (transparent) when off.
     */
    public ImageButton randomBrushColorButton;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    public long lastBackPressTime;
    /**
     * Swatch that mirrors the drawing background color; it is painted at startup and again
     * whenever the picker with dialog id 400 returns a color.
     */
    public View backgroundColorView;

    /**
     * Receives the result of the image-picker intent sent from handleClick and hands it to
     * ImagePickCallback.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher;

    /**
     * Registering in the constructor meets the Activity Result API rule that
     * registerForActivityResult be called before the activity reaches STARTED; registering later,
     * such as from a click, would throw.
     */
    public MainActivity() {
        super();

        // registers the launcher used to pick an image from other apps
        this.pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickCallback(this));
    }

    /**
     * Handles only dialog id 400, the id given to the background color picker in handleClick; any
     * other id is ignored. The color is applied to the canvas and to the swatch, then stored so
     * the next launch and the next picker start from it.
     */
    @Override
    public final void onColorSelected(int dialogId, int color) {
        if (dialogId == 400) {
            DrawingView drawingView = this.drawingView;
            
            if (drawingView == null){
               // The helper always throws, so the throw null that follows is never reached; the
               // same pattern guards each lateinit-style field in this class.
               Intrinsics.throwUninitializedPropertyAccessException("drawingView");
               throw null;
            }
            drawingView.setDrawingBackground(color);
            
            View view = this.backgroundColorView;
            if(view == null) {
               Intrinsics.throwUninitializedPropertyAccessException("backgroundColorView");
               throw null;
                }
            view.setBackgroundColor(color);

            Context appContext = this.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
            // Mode 0 is Context.MODE_PRIVATE. Stored under drawing_background_color, which
            // onCreate reads back and the picker uses as its starting color.
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("MyAppPreferences", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("drawing_background_color", color);
            // apply() writes to disk asynchronously, so the UI thread does not wait on the write.
            editor.apply();
        }
    }

    /**
     * Required by ColorPickerDialogListener; closing the dialog without choosing changes nothing.
     */
    @Override
    public final void onDialogDismissed(int dialogId) {
    }

    /**
     * Order matters: the DrawingView must exist before the brush and background settings are
     * pushed into it, and setRandomBrushColorEnabled needs both the view and
     * randomBrushColorButton. The rating prompt and the consent request run last, after the screen
     * is set up.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131492893);
        // Created here in code with this activity as its DrawingListener; LayoutRunnable, posted
        // below, receives the container and this activity.
        DrawingView createdView = new DrawingView((Context)this, (DrawingListener)this);
        this.drawingView = createdView;

        // Must be enabled: without it the view's actionStack stays null and the undo and redo
        // branches of handleClick throw IllegalStateException.
        createdView.setUndoAndRedoEnable(true);

        View drawingContainer = this.findViewById(2131296405);
        Intrinsics.checkNotNullExpressionValue(drawingContainer, "findViewById(R.id.container_slate)");
        
        View canvasHolder = (RelativeLayout) drawingContainer;
        // post queues the LayoutRunnable to run later on the main thread instead of during
        // onCreate.
        canvasHolder.post(new LayoutRunnable(canvasHolder, 3, this));
        
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        // Runs StartupTask in the lifecycle scope, so the coroutine is cancelled when the activity
        // is destroyed.
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(this, null));
            
        ((ImageButton)this.findViewById(2131296611)).setOnClickListener(new MainClickListener(this, 5));
        ((ImageButton)this.findViewById(2131296807)).setOnClickListener(new MainClickListener(this, 6));
        ((ImageButton)this.findViewById(2131296672)).setOnClickListener(new MainClickListener(this, 7));

        View zoomInBtnObj = this.findViewById(2131296826);
        Intrinsics.checkNotNullExpressionValue(zoomInBtnObj, "findViewById(R.id.zoom_in_button)");
        ImageButton zoomInBtn = (ImageButton)zoomInBtnObj;
        this.zoomInButton = zoomInBtn;
        // The zoom button gets its own field because the zoom branch of handleClick recolors it.
        zoomInBtn.setOnClickListener(new MainClickListener(this, 8));
        ((ImageButton) this.findViewById(2131296827)).setOnClickListener(new MainClickListener(this, 9));
        ((ImageButton) this.findViewById(2131296682)).setOnClickListener(new MainClickListener(this, 10));
        ((ImageButton) this.findViewById(2131296711)).setOnClickListener(new MainClickListener(this, 11));

        View backgroundColorObj = this.findViewById(2131296351);
        Intrinsics.checkNotNullExpressionValue(backgroundColorObj, "findViewById(R.id.background_color_view)");
        // Must be assigned before the saved background color is painted onto it a few lines below.
        this.backgroundColorView = backgroundColorObj;

        ((ImageButton) this.findViewById(2131296366)).setOnClickListener(new MainClickListener(this, 12));
        ((FrameLayout) this.findViewById(2131296350)).setOnClickListener(new MainClickListener(this, 13));

        ((ImageButton) this.findViewById(2131296367)).setOnClickListener(new MainClickListener(this, 0));
        ((ImageButton) this.findViewById(2131296453)).setOnClickListener(new MainClickListener(this, 1));
        ((ImageButton) this.findViewById(2131296459)).setOnClickListener(new MainClickListener(this, 2));

        View homeBtnObj = this.findViewById(2131296509);
        Intrinsics.checkNotNullExpressionValue(homeBtnObj, "findViewById(R.id.home_button)");
        // Stored so the toolbar show and hide animations can change its alpha.
        this.homeButton = (FrameLayout)homeBtnObj;

        homeButton.setOnClickListener(new MainClickListener(this, 3));

        View randomBrushColorBtnObj = this.findViewById(2131296664);
        Intrinsics.checkNotNullExpressionValue(randomBrushColorBtnObj, "findViewById(R.id.random_brush_color_button)");

        ImageButton randomBrushColorBtn = (ImageButton)randomBrushColorBtnObj;
        this.randomBrushColorButton = randomBrushColorBtn;
        // Assigned before setRandomBrushColorEnabled, which reads this field and would throw if it
        // were still null.
        randomBrushColorBtn.setOnClickListener(new MainClickListener(this, 4));
        
         View backgroundColorView = this.backgroundColorView;
         if(backgroundColorView == null) {
          	 Intrinsics.throwUninitializedPropertyAccessException("backgroundColorView");
               throw null;
           }
        // Falls back to -1 when no background color was ever chosen; the canvas uses the same key
        // and default below, so swatch and canvas start equal.
        backgroundColorView.setBackgroundColor(ButtonIds.getPreferences(this).getInt("drawing_background_color", -1));
        
         DrawingView drawingViewForBrush = this.drawingView;
           if(drawingViewForBrush == null) {
               Intrinsics.throwUninitializedPropertyAccessException("drawingView");
               throw null;
           }
        // Restores the last brush: the stored index picks an entry from brushes, which is
        // configured with the shared config and refreshed before size and color are applied.
        BrushSettings brush = drawingViewForBrush.getBrushSettings();
        int brushId = ButtonIds.getPreferences(this).getInt("current_brush", 0);
        brush.selectedBrushIndex = brushId;
        brush.brushes.get(brushId).configure(brush.config);
        brush.refresh();
        // Size is stored as an integer percentage and turned into a fraction here; for example, a
        // stored 35 gives 0.35f, and the default 1 gives 0.01f.
        float brushSize = ButtonIds.getPreferences(this).getInt("brush_size", 1) / 100.0F;
        brush.setSize(brushSize);
        
        // Brush color uses -16777216 when nothing was stored.
        int defaultColor = ButtonIds.getPreferences(this).getInt("drawing_brush_color", -16777216);
        brush.setColor(defaultColor);
         
        DrawingView drawingViewForBackground = this.drawingView;
        if(drawingViewForBackground == null) {
           	Intrinsics.throwUninitializedPropertyAccessException("drawingView");
            throw null;
            } 
        int defaultBackgroundColor = ButtonIds.getPreferences(this).getInt("drawing_background_color", -1);
        drawingViewForBackground.setDrawingBackground(defaultBackgroundColor);
        
        // The button is highlighted here directly, and setRandomBrushColorEnabled then sets the
        // flag on the view, writes it back and, when on, shows the enabled toast on every launch.
        boolean randomBrushColor = ButtonIds.getPreferences(this).getBoolean("random_brush_color", false);
        if (randomBrushColor){
           View randomBrushColorView = this.randomBrushColorButton;
           
           if (randomBrushColorView == null){
           Intrinsics.throwUninitializedPropertyAccessException("randomBrushColorButton");
               throw null;
           }
            randomBrushColorView.setBackgroundColor(this.getColor(2131099706));
        }
        
        this.setRandomBrushColorEnabled(randomBrushColor);

        View toolBar = this.findViewById(2131296790);
        Intrinsics.checkNotNullExpressionValue(toolBar, "findViewById(R.id.toolbar_top)");

        // Both toolbar fields are set before any click can reach handleClick, whose home branch
        // reads them.
        this.toolBarTop = (LinearLayout)toolBar;

        View bottomToolBar = this.findViewById(2131296359);
        Intrinsics.checkNotNullExpressionValue(bottomToolBar, "findViewById(R.id.bottom_toolbar)");

        this.toolBarBottom = (LinearLayout)bottomToolBar;

        SharedPreferences preferences = this.getSharedPreferences("MyAppPreferences", 0);
        Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        
        // Once the user chooses not to be asked again, the launch-count and date checks are
        // skipped entirely.
        boolean dontShowAgain = preferences.getBoolean("rate_dont_show_again", false);
        
        if (!dontShowAgain) {
            SharedPreferences raterPreferences = this.getSharedPreferences("apprater", 0);
            Intrinsics.checkNotNullExpressionValue(raterPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
            
            // launch_count and date_firstlaunch come from the separate "apprater" preferences
            // file; this method only reads them and never writes them.
            long launchCount = raterPreferences.getLong("launch_count", 0L);
            SharedPreferences raterPreferences2 = this.getSharedPreferences("apprater", 0);
            Intrinsics.checkNotNullExpressionValue(raterPreferences2, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
            // A missing date_firstlaunch reads as 0, so currentTime is always past 0 plus the wait
            // and the prompt shows; for example, launchCount 2 with a first launch stored long ago
            // also shows it.
            long firstLaunch = raterPreferences2.getLong("date_firstlaunch", 0L);
            long currentTime = System.currentTimeMillis();
            // the rating dialog shows after five launches or three days past the stored timestamp
            if (launchCount >= 5 || currentTime >= firstLaunch + 259200000L) {
                AlertDialog.Builder rateDialog = new AlertDialog.Builder(this);
                rateDialog.setTitle(this.getString(2131820645));
                rateDialog.setIcon(R.drawable.ic_rate);
                String message = this.getString(2131820823);
                rateDialog.setMessage(message);
                rateDialog.setCancelable(true);
                String rateBtnText = this.getString(2131820824);
                // The three RateDialogListener instances differ only in the index 0, 1 or 2, which
                // tells the listener which button was pressed.
                RateDialogListener rateBtnListener = new RateDialogListener(this, 0);
                rateDialog.setPositiveButton(rateBtnText, rateBtnListener);
                String remindBtn = this.getString(2131820692);
                RateDialogListener remindBtnListener = new RateDialogListener(this, 1);
                rateDialog.setNeutralButton(remindBtn, remindBtnListener);
                String rateNoBtn = this.getString(2131820802);
                RateDialogListener rateNoBtnListener = new RateDialogListener(this, 2);
                rateDialog.setNegativeButton(rateNoBtn, rateNoBtnListener);
                rateDialog.create().show();
            }
        }
    	// Called after all views and settings are in place, as the last step of onCreate.
    	this.requestConsentAndInit();
    }

	/**
	 * Static entry point that the MainClickListener instances call with the clicked view; it
	 * branches on that view's id, and ids that match no branch do nothing. Each branch reads the
	 * activity's fields again through the same null checks, so it must only run after onCreate.
	 */
	public static void handleClick(MainActivity activity, View it) {
        int id = it.getId();
         
        // Home button: visibility 0 (View.VISIBLE) on the top toolbar means the toolbars are
        // showing, so they are animated away; otherwise they are made visible and animated back
        // in.
        if (id == 2131296509) {
           View toolBar = activity.toolBarTop;
           if(toolBar == null) {
               Intrinsics.throwUninitializedPropertyAccessException("toolBarTop");
               throw null;
               }

           if (toolBar.getVisibility() == 0) {
               // Chaining with() on the AnimatorSet.Builder makes the home-button dim, both fades
               // and both slides start together.
               AnimatorSet hideSet = new AnimatorSet();
               FrameLayout homeBtn = activity.homeButton;
               if (homeBtn == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("ivHomeButton");
                   throw null;
               }
               hideSet.play(ObjectAnimator.ofFloat(homeBtn, "alpha", new float[] { 1.0f, 0.5f }));
               LinearLayout topBar = activity.toolBarTop;
               if(topBar == null){
                   Intrinsics.throwUninitializedPropertyAccessException("toolBarTop");
                   throw null;
               }
               AnimatorSet.Builder topFadeAction = hideSet.play(ObjectAnimator.ofFloat(topBar, "alpha", new float[] { 1.0f, 0.0f }));
               View topBarToSlide = activity.toolBarTop;
               if(topBarToSlide == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("toolBarTop");
                   throw null;
               }
               // The top bar slides up by its own height while fading, and the bottom bar slides
               // down by its own height; for a 150 px bar the translation runs from 0 to -150 or
               // +150.
               AnimatorSet.Builder topSlideAction = topFadeAction.with(ObjectAnimator.ofFloat(topBarToSlide, "translationY", new float[] { 0.0f, -(float) topBarToSlide.getHeight() }));
               LinearLayout bottomBar = activity.toolBarBottom;
               if (bottomBar == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("toolBarBottom");
                   throw null;
               }
               AnimatorSet.Builder bottomFadeAction = topSlideAction.with(ObjectAnimator.ofFloat(bottomBar, "alpha", new float[] { 1.0f, 0.0f }));

               View bottomBarToSlide = activity.toolBarBottom;
               if (bottomBarToSlide == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("toolBarBottom");
                  throw null;
               }
               bottomFadeAction.with(ObjectAnimator.ofFloat(bottomBarToSlide, "translationY", new float[] { 0.0f, bottomBarToSlide.getHeight() }));
               // Hiding only sets alpha and translation; ToolbarAnimatorListener, created with
               // code 9, is attached to this set only and is called when the animation ends.
               hideSet.addListener(new ToolbarAnimatorListener(9, activity));
               // Both directions last 200 ms so showing and hiding match.
               hideSet.setDuration(200L);
               hideSet.start();
           } else {
               // The bars must be visible before the show animation, or the fade-in and slide-in
               // would run on views that are not drawn.
               activity.setToolbarsHidden(false);
               Context context = activity.getApplicationContext();
               Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
               SharedPreferences sharedPreferences = context.getSharedPreferences("MyAppPreferences", 0);
               Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
               SharedPreferences.Editor editor = sharedPreferences.edit();
               // Records that the toolbars are showing under hide_show_toolbars.
               editor.putBoolean("hide_show_toolbars", false);
               editor.apply();

               AnimatorSet showSet = new AnimatorSet();
               FrameLayout homeBtn = activity.homeButton;
               if (homeBtn == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("ivHomeButton");
                   throw null;
               }
               showSet.play(ObjectAnimator.ofFloat(homeBtn, "alpha", new float[] { 0.5f, 1.0f }));
               LinearLayout topBar = activity.toolBarTop;
               if(topBar == null){
                   Intrinsics.throwUninitializedPropertyAccessException("toolBarTop");
                   throw null;
               }
               AnimatorSet.Builder topFadeAction = showSet.play(ObjectAnimator.ofFloat(topBar, "alpha", new float[] { 0.0f, 1.0f }));
               View topBarToSlide = activity.toolBarTop;
               if(topBarToSlide == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("toolBarTop");
                   throw null;
               }
               // Showing runs the hide offsets in reverse: from minus the bar's height to 0 for
               // the top bar and from plus its height to 0 for the bottom bar.
               AnimatorSet.Builder topSlideAction = topFadeAction.with(ObjectAnimator.ofFloat(topBarToSlide, "translationY", new float[] { -(float) topBarToSlide.getHeight(), 0.0f }));
               LinearLayout bottomBar = activity.toolBarBottom;
               if (bottomBar == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("toolBarBottom");
                   throw null;
               }
               AnimatorSet.Builder bottomFadeAction = topSlideAction.with(ObjectAnimator.ofFloat(bottomBar, "alpha", new float[] { 0.0f, 1.0f }));

               View bottomBarToSlide = activity.toolBarBottom;
               if (bottomBarToSlide == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("toolBarBottom");
                   throw null;
               }
               bottomFadeAction.with(ObjectAnimator.ofFloat(bottomBarToSlide, "translationY", new float[] { bottomBarToSlide.getHeight(), 0.0f }));
               showSet.setDuration(200L);
               showSet.start();
           }

        } else if (id == 2131296611) {
            // Asks before acting; the positive button hands off to DialogClickListener with code
            // 2, and the negative one uses DialogCancelListener with code 3.
            AlertDialog.Builder clearDialog = new AlertDialog.Builder(activity);

            clearDialog.setIcon(R.drawable.ic_delete);
            clearDialog.setTitle(R.string.new_drawing);

            clearDialog.setMessage(R.string.new_drawing_msg);

            DialogClickListener yesClickListener = new DialogClickListener(activity, 2);
            clearDialog.setPositiveButton(R.string.yes, yesClickListener);

            DialogCancelListener noClickListener = new DialogCancelListener(3);
            clearDialog.setNegativeButton(R.string.no, noClickListener);

            clearDialog.create().show();

        } else if (id == 2131296682) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
            // Runs SecondaryActionTask in the lifecycle scope so it ends with the activity.
            BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecondaryActionTask(activity, null));

        } else if (id == 2131296807) {
            // Undo
            DrawingView drawingView = activity.drawingView;
            if(drawingView == null){
                Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                throw null;
            }
            // A null actionStack means undo was never enabled on the view; onCreate enables it, so
            // this throw only happens if that call is removed.
            ActionStack actionStack = drawingView.actionStack;
            if (actionStack == null) {
                throw new IllegalStateException("Undo functionality is disable you can enable it by calling setUndoAndRedoEnable(true)");
            }
            // Nothing is undone while a touch is in progress, so a stroke being drawn is not mixed
            // with a restored region.
            if (actionStack.undoStack.size() != 0 && !drawingView.touchState.active) {
                try {
                    ActionStack stack = drawingView.actionStack;
                    // Undo steps are region snapshots: pop the entry, copy the current pixels
                    // inside the same rect, push that copy onto the redo stack, then paint the
                    // saved pixels back.
                    ActionEntry actionForUndo = stack.pop(stack.undoStack);
                    Rect rect = actionForUndo.rect;
                    // The crop must be taken before restoreAction overwrites the rect; otherwise
                    // the redo entry would hold the restored pixels. For rect (10, 20, 110, 70) it
                    // copies a 100 by 50 region starting at (10, 20).
                    Bitmap bitmap = Bitmap.createBitmap(drawingView.bitmap, rect.left, rect.top, rect.right - rect.left, rect.bottom - rect.top);
                    ActionEntry redoEntry = new ActionEntry(bitmap, rect);
                    ActionStack stackForRedo = drawingView.actionStack;
                    Log.d("ActionStack", "Add getAction to redo stack: " + redoEntry);
                    stackForRedo.push(stackForRedo.redoStack, redoEntry);
                    drawingView.restoreAction(actionForUndo);
                } catch (Exception ignored) {
                    // a failed step is skipped
                }
            }
            DrawingView drawingViewAfterUndo = activity.drawingView;
            if (drawingViewAfterUndo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                throw null;
            }
            ActionStack stackAfterUndo = drawingViewAfterUndo.actionStack;
            if (stackAfterUndo == null) {
                throw new IllegalStateException("Undo functionality is disable you can enable it by calling setUndoAndRedoEnable(true)");
            }
            // The empty-stack toast is shown after the attempt, so it also appears when the last
            // entry was just undone.
            if (stackAfterUndo.undoStack.size() == 0) {
                int message = 2131820801;
                Toast.makeText(activity, message, 0).show();
            }

        } else if (id == 2131296672) {
            // Redo
            DrawingView drawingView = activity.drawingView;
            if(drawingView == null){
                Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                throw null;
            }
            ActionStack stackBeforeRedo = drawingView.actionStack;
            if (stackBeforeRedo == null) {
                throw new IllegalStateException("Redo functionality is disable you can enable it by calling setUndoAndRedoEnable(true)");
            }
            // Redo mirrors undo with the stacks swapped: pop from redo, save the current pixels of
            // that rect onto undo, then restore the popped pixels.
            if (stackBeforeRedo.redoStack.size() != 0 && !drawingView.touchState.active) {
                try {
                    ActionStack stack = drawingView.actionStack;
                    ActionEntry actionForRedo = stack.pop(stack.redoStack);
                    Rect rect = actionForRedo.rect;
                    Bitmap bitmap = Bitmap.createBitmap(drawingView.bitmap, rect.left, rect.top, rect.right - rect.left, rect.bottom - rect.top);
                    ActionEntry undoEntry = new ActionEntry(bitmap, rect);
                    ActionStack stackForUndo = drawingView.actionStack;
                    Log.d("ActionStack", "Add getAction to undo stack: " + undoEntry);
                    stackForUndo.push(stackForUndo.undoStack, undoEntry);
                    drawingView.restoreAction(actionForRedo);
                } catch (Exception ignored) {
                    // a failed step is skipped
                }
            }
            DrawingView drawingViewAfterRedo = activity.drawingView;
            if (drawingViewAfterRedo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                throw null;
            }
            ActionStack stackAfterRedo = drawingViewAfterRedo.actionStack;
            if (stackAfterRedo == null) {
                throw new IllegalStateException("Undo functionality is disable you can enable it by calling setUndoAndRedoEnable(true)");
            }
            // Same rule as undo: the toast shows whenever the redo stack ends up empty, including
            // right after the last redo.
            if (stackAfterRedo.redoStack.size() == 0) {
                int message = 2131820800;
                Toast.makeText(activity, message, 0).show();
            }

        } else if (id == 2131296826) {
            DrawingView drawingView = activity.drawingView;
            if(drawingView == null){
                Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                throw null;
            }
            // Toggles zoom mode. The button background follows the toggle, but zoomMode is only
            // switched on when no touch is active.
            if (drawingView.zoomMode) {
                View zoomButton = activity.zoomInButton;
                if(zoomButton == null){
                    Intrinsics.throwUninitializedPropertyAccessException("zoomInButton");
                    throw null;
                }
                // Color 0 is fully transparent, which clears the highlight.
                zoomButton.setBackgroundColor(0);
                DrawingView drawingViewToZoom = activity.drawingView;
                if(drawingViewToZoom == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                    throw null;
                }
                drawingViewToZoom.zoomMode = false;
            } else {
                View zoomButton = activity.zoomInButton;
                if(zoomButton == null){
                    Intrinsics.throwUninitializedPropertyAccessException("zoomInButton");
                    throw null;
                }
                zoomButton.setBackgroundColor(activity.getColor(2131099706));
                DrawingView drawingViewToZoom = activity.drawingView;
                if(drawingViewToZoom == null){
                    Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                    throw null;
                }
                if (!drawingViewToZoom.touchState.active) {
                    drawingViewToZoom.zoomMode = true;
                }
            }

        } else if (id == 2131296827) {
            DrawingView drawingView = activity.drawingView;
            if(drawingView == null){
                Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                throw null;
            }

            // Fit-to-screen: animates scale and offset from their current values to a scale that
            // fits the bitmap, centered in the view.
            float scaleToFit = drawingView.calculateFitScale(drawingView.bitmap.getWidth(), drawingView.bitmap.getHeight());

            // Centering splits the leftover space evenly; for example, a view 1080 wide, a bitmap
            // 2000 wide and a fit scale of 0.5 give (1080 - 1000) / 2 = 40.
            float centerX = (drawingView.getWidth() - drawingView.bitmap.getWidth() * scaleToFit) / 2.0f;
            float centerY = (drawingView.getHeight() - drawingView.bitmap.getHeight() * scaleToFit) / 2.0f;

            // ObjectAnimator drives these by property name, so the DrawingView needs setters for
            // scaleFactor, drawingTranslationX and drawingTranslationY; the three run together
            // with the default duration.
            ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(drawingView, "scaleFactor", new float[]{drawingView.scaleFactor, scaleToFit});
            ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(drawingView, "drawingTranslationX", new float[]{drawingView.drawingTranslationX, centerX});
            ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(drawingView, "drawingTranslationY", new float[]{drawingView.drawingTranslationY, centerY});

            AnimatorSet animatorTransition = new AnimatorSet();
            animatorTransition.playTogether(scaleAnimator, translationXAnimator, translationYAnimator);
            animatorTransition.start();
            
        } else if (id == 2131296711) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
            // Runs PrimaryActionTask in the lifecycle scope so it ends with the activity.
            BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrimaryActionTask(activity, null));

        } else if (id == 2131296366) {
            DrawingView drawingView = activity.drawingView;
            if(drawingView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                throw null;
            }

            BrushColorListener brushColorListener = new BrushColorListener(activity, 1);
            // The brush settings dialog gets the activity, the view and a BrushColorListener
            // created with code 1; the color picker below uses code 0.
            DialogFragment brushDialog = new BrushSettingsDialog(activity, drawingView, brushColorListener);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            brushDialog.show(fragmentManager, "fragment_brush_view");

        } else if (id == 2131296367) {
            DrawingView drawingView = activity.drawingView;
            if(drawingView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                throw null;
            }
            BrushColorListener brushColorListener = new BrushColorListener(activity, 0);
            DialogFragment colorPickerDialog = new ColorPickerFragment(drawingView, brushColorListener);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            colorPickerDialog.show(fragmentManager, "fragment_color_picker");

        } else if (id == 2131296664) {
            DrawingView drawingView = activity.drawingView;
            if(drawingView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                throw null;
            }
            // Flips the view's current flag; setRandomBrushColorEnabled applies it, saves it and
            // updates the button.
            activity.setRandomBrushColorEnabled(!drawingView.randomBrushColor);

        } else if (id == 2131296459) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            intent.addCategory("android.intent.category.OPENABLE");
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.pickImageLauncher.launch(intent);
            }

        } else if (id == 2131296453) {
            // Opens GalleryViewActivity on top of this one; no result is expected.
            Intent intent = new Intent(activity, GalleryViewActivity.class);
            activity.startActivity(intent);

        } else if (id == 2131296350) {
            ColorPickerDialog.Builder colorPickerBuilder = ColorPickerDialog.newBuilder();
            Context appContext = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
            SharedPreferences preferences = appContext.getSharedPreferences("MyAppPreferences", 0);
            Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");

            // The picker opens on the stored background color, or -1 if none was saved, so it
            // starts from what the canvas shows.
            colorPickerBuilder.setColor(preferences.getInt("drawing_background_color", -1));
            colorPickerBuilder.setDialogTitle(2131820576);
            colorPickerBuilder.setDialogType(0);
            // Id 400 is what onColorSelected checks; changing it here without changing it there
            // means picked colors are never applied.
            colorPickerBuilder.setDialogId(400);
            colorPickerBuilder.setShowAlphaSlider(true);
            colorPickerBuilder.create().show(activity.getSupportFragmentManager(), "color-picker-dialog");
        }
    }

    /**
     * Hidden uses 8 (View.GONE) and shown uses 0 (View.VISIBLE), applied to both toolbars
     * together.
     */
    public final void setToolbarsHidden(boolean hidden) {
        int visibility = hidden ? 8 : 0;

        LinearLayout topBar = this.toolBarTop;
        if (topBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolBarTop");
            throw null;
        }
        topBar.setVisibility(visibility);

        LinearLayout bottomBar = this.toolBarBottom;
        if (bottomBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolBarBottom");
            throw null;
        }
        bottomBar.setVisibility(visibility);
    }

    /**
     * Exit needs two presses within 3 seconds: the first shows a toast and records the time, and
     * the second calls super. For example, presses at 10,000 ms and 12,000 ms are 2,000 ms apart,
     * so the second one exits.
     */
    @Override
    public final void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime > 3000L) {
            int pressBackAgain = 2131820820;
            Toast.makeText((Context)this, pressBackAgain, 0).show();
            lastBackPressTime = currentTime;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 123 matches the request made in saveDrawing; a result of 0 (PERMISSION_GRANTED)
        // retries the save, while a denial or an empty result array, as when the request is
        // interrupted, does nothing.
        if (requestCode == 123 && grantResults.length != 0 && grantResults[0] == 0) {
            this.saveDrawing();
        }
    }

    /**
     * Runs LoadImageTask in the lifecycle scope so the work is cancelled with the activity.
     */
    public final void loadImage() {
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadImageTask(this, null));
    }

    /**
     * Returns true only when the PNG was fully written. Below API 29, missing storage permission
     * starts a request and returns false at once; the save is retried from
     * onRequestPermissionsResult when the permission is granted.
     */
    public final boolean saveDrawing() {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean savedSuccessfully = false;
        // From API 29 on, MediaStore inserts need no storage permission, so the check only applies
        // to older versions; 0 means granted.
        if (sdkInt < 29 && ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(this, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 123);
            return false;
        }

        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        DrawingView drawingToSave = this.drawingView;
        if(drawingToSave == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingView");
            throw null;
        }
        Bitmap bitmap = drawingToSave.exportDrawing();
        Intrinsics.checkNotNullExpressionValue(bitmap, "drawingView.exportDrawing()");
        Date date = new Date();
        // The name is "NG", then the local time in the yyyyMMdd-HHmmss pattern, then ".png"; two
        // saves within the same second produce the same name.
        String displayName = "NG" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).format(date) + ".png";

        if (sdkInt >= 29) {
            ContentResolver contentResolver = applicationContext.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", displayName);
            contentValues.put("mime_type", "image/png");
            // MediaStore places the file under the shared Pictures directory in a Paint subfolder,
            // given by relative_path.
            contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + "Paint");

            // insert returns null when no row could be created, and then nothing is written and
            // false is returned.
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                try {
                    OutputStream outputStream = contentResolver.openOutputStream(uri);
                    if (outputStream != null) {
                        // PNG is lossless, so the quality value 100 has no effect. Any exception
                        // while opening or writing leaves savedSuccessfully false.
                        try (outputStream) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            outputStream.close();
                            savedSuccessfully = true;
                        }
                    }
                } catch (Exception e) {
                    // the drawing is reported as not saved
                }
            }
        } else {
            // Before API 29 the file goes straight into the public Pictures/Paint directory, which
            // is created if missing.
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString(), "Paint");
            if (!directory.exists()) {
                directory.mkdir();
            }

            File file = new File(directory, displayName);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try (fileOutputStream) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    savedSuccessfully = true;
                }
            } catch (Exception e) {
                Log.i("Test", e.toString());
            }

            // Scanning adds the file to the media index so galleries can list it; it runs after
            // the write attempt whether or not the write worked.
            MediaScannerConnection.scanFile(applicationContext, new String[]{file.getPath()}, new String[]{"image/png"}, null);
        }

        return savedSuccessfully;
    }
    
    /**
     * Single place that keeps the view flag, the stored random_brush_color value and the button
     * background in step; onCreate and the random-color button both go through it.
     */
    public final void setRandomBrushColorEnabled(boolean value) {
        DrawingView drawingViewToColor = this.drawingView;
        if(drawingViewToColor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingView");
            throw null;
        }
        drawingViewToColor.setRandomBrushColor(value);

        SharedPreferences sharedPreferences = this.getSharedPreferences("MyAppPreferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("random_brush_color", value);
        editor.apply();

        // Turning it on shows a confirmation toast and highlights the button; turning it off only
        // clears the highlight to transparent.
        if (value) {
            int message = 2131820822;
            Toast.makeText((Context)this, this.getResources().getString(message), 0).show();

            View button = this.randomBrushColorButton;
            if(button == null){
                Intrinsics.throwUninitializedPropertyAccessException("randomBrushColorButton");
                throw null;
            }
            button.setBackgroundColor(this.getColor(2131099706));
        } else {
            View button = this.randomBrushColorButton;
            if(button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("randomBrushColorButton");
                throw null;
            }
            button.setBackgroundColor(0);
        }
	}
}
