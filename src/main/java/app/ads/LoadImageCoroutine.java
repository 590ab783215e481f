package app.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;

import com.welberel.paint.MainActivity;

import app.drawing.DrawingView;
import app.util.BitmapUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

/**
 * Picks the start-up image in this order: an ImageUri extra, then an image shared via ACTION_SEND,
 * then the cached tmp.png. The first usable bitmap is set on the drawing view.
 */
public final class LoadImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public LoadImageCoroutine(MainActivity mainActivity, Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LoadImageCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LoadImageCoroutine loadImageCoroutine = (LoadImageCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit a = Unit.INSTANCE;
        loadImageCoroutine.invokeSuspend(a);
        return a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // This decode stays the result when ImageUri is empty or when no extra and no image share
        // apply.
        Bitmap decodeFile = BitmapFactory.decodeFile("path/to/image-no-image.jpg");
        MainActivity context = this.activity;
        String imageUriStr = context.getIntent().getStringExtra("ImageUri");
        // A present ImageUri extra wins over any share action, even when the extra is empty.
        if (imageUriStr != null) {
            if (imageUriStr.length() > 0) {
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                decodeFile = BitmapUtils.loadBitmap(applicationContext, imageUriStr);
                Intrinsics.checkNotNull(decodeFile);
            }
        } else if (Intrinsics.areEqual("android.intent.action.SEND", context.getIntent().getAction())) {
            String type = context.getIntent().getType();
            // Only MIME types starting with image/ are loaded; other shares keep the initial
            // bitmap.
            if (type != null && type.startsWith("image/")) {
                Context applicationContext2 = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                Intent intent = context.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "intent");
                Uri imageUri;
                // From API 33 the stream extra is read typed. Older versions use the untyped
                // getParcelableExtra and drop values that are not a Uri.
                if (Build.VERSION.SDK_INT >= 33) {
                    imageUri = intent.getParcelableExtra("android.intent.extra.STREAM", Uri.class);
                } else {
                    Parcelable parcelableExtra = intent.getParcelableExtra("android.intent.extra.STREAM");
                    imageUri = parcelableExtra instanceof Uri ? (Uri) parcelableExtra : null;
                }
                if (imageUri != null) {
                    String imageUriString = imageUri.toString();
                    Intrinsics.checkNotNullExpressionValue(imageUriString, "imageUri.toString()");
                    decodeFile = BitmapUtils.loadBitmap(applicationContext2, imageUriString);
                } else {
                    // A share without a stream Uri clears the bitmap, so the cache fallback runs.
                    decodeFile = null;
                }
            }
        }
        // A null or zero-sized bitmap counts as no image.
        if (decodeFile == null || decodeFile.getWidth() == 0 || decodeFile.getHeight() == 0) {
            Context applicationContext3 = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext3, "applicationContext");

            // Fall back to the cached tmp.png
            File imagesDir = new File(applicationContext3.getCacheDir(), "images");
            File tmpFile = new File(imagesDir, "tmp.png");
            // Reset so that a missing cache file leaves nothing to set.
            decodeFile = null;

            if (tmpFile.exists()) {
                // Load the bitmap from the file
                decodeFile = BitmapFactory.decodeFile(tmpFile.getAbsolutePath());
            }
        }
        // If the cache fails as well, the drawing view keeps its current content.
        if (!(decodeFile == null || decodeFile.getWidth() == 0 || decodeFile.getHeight() == 0)) {
            DrawingView drawingView = context.drawingView;
            if (drawingView != null) {
                drawingView.setImage(decodeFile);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
