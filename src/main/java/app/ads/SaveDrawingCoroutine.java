/*
 * Writes the drawing view's current bitmap as a PNG to images/tmp.png in the app cache, the file
 * LoadImageCoroutine reads as its fallback. invoke runs the body synchronously on a new instance
 * and returns Unit.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;

import com.welberel.paint.MainActivity;

import app.drawing.DrawingView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveDrawingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public SaveDrawingCoroutine(MainActivity mainActivity, Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        return new SaveDrawingCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SaveDrawingCoroutine saveDrawingCoroutine = (SaveDrawingCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        saveDrawingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MainActivity context = this.activity;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");

        // Take the current drawing bitmap
        DrawingView drawingView = context.drawingView;
        if (drawingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawingView");
            throw null;
        }
        // The bitmap field itself is saved. The message string is used only if the field is null.
        Bitmap tmpBitmap = drawingView.bitmap;
        Intrinsics.checkNotNullExpressionValue(tmpBitmap, "drawingView.exportDrawingWithoutBackground()");

        try {
            // Save the bitmap to the cache file
            File imagesFolder = new File(applicationContext.getCacheDir(), "images");
            // The result of mkdirs is not checked. If the folder still does not exist, opening the
            // stream throws and the catch below absorbs it.
            if (!imagesFolder.exists()) {
                imagesFolder.mkdirs();
            }
            File tmpFile = new File(imagesFolder, "tmp.png");
            // The stream is opened inside the outer try, so a failure to open it is also absorbed.
            FileOutputStream stream = new FileOutputStream(tmpFile);
            try (stream) {
                // PNG is lossless, so Bitmap.compress ignores the quality value of 100.
                tmpBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.flush();
                // try-with-resources closes the stream again after this call, and that second
                // close has no effect on a FileOutputStream.
                stream.close();
            }
        } catch (Exception e) {
            // Failing to cache the drawing is ignored
        }

        // Unit is returned whether or not the write succeeded, so a caller cannot tell whether
        // tmp.png was updated.
        return Unit.INSTANCE;
    }
}
