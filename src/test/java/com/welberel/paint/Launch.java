/*
 * Launches the app's entry activity and the activity it starts, then writes the screen as a PNG. A
 * launcher intent starts `SplashActivity`. The intent it starts next is taken from the shadow and
 * can carry an optional image path from the `launch.image` property. That activity is built, given
 * time for background start-up work, laid out at a fixed pixel size and drawn into a bitmap.
 */
package com.welberel.paint;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way a phone's launcher does and writes a screenshot of the screen it opens
 * to target/screen.png. Not a test: run it with
 * {@code mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false [-Dlaunch.image=/abs/path.png]}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Launch {
    /**
     * 1080x1920 equals the configured 360x640 dp at xxhdpi's 3x density: 360·3 = 1080 and 640·3 =
     * 1920.
     */
    private static final int WIDTH = 1080;
    private static final int HEIGHT = 1920;

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        System.out.println("Started " + splash.getClass().getName());

        // Only the recorded intent is read, because Robolectric does not launch the next activity
        // by itself.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // When the splash starts nothing, the run ends without failing and prints a note instead.
        if (next == null || next.getComponent() == null) {
            System.out.println("SplashActivity started nothing");
            return;
        }
        String image = System.getProperty("launch.image");
        if (image != null && !image.isEmpty()) {
            // The path is passed as the same "ImageUri" string extra the gallery uses to open a
            // drawing.
            next.putExtra("ImageUri", image);
        }
        Class<? extends Activity> cls =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, next).setup().get();
        // lets the start-up work on background threads (the start-up image) finish
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("Started " + cls.getName()
                + (image != null && !image.isEmpty() ? " with ImageUri " + image : ""));

        View decor = activity.getWindow().getDecorView();
        // Exact measure specs force the decor to the screenshot size, independent of the emulated
        // display.
        decor.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screen.png").getAbsoluteFile();
        // Creates the target directory when it is missing, so the stream can open the file.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Wrote " + out);
    }
}
