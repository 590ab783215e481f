/*
 * Chooses the starting image for the drawing view and sets it there. The sources are tried in
 * order: the "ImageUri" intent extra, then an image shared through ACTION_SEND, then
 * cache/images/tmp.png, the file SaveDrawingCoroutine writes. Only a bitmap with nonzero width and
 * height reaches setImage, so when no source yields one the view is left unchanged.
 */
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

public final class LoadImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public LoadImageCoroutine(MainActivity mainActivity, Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        return new LoadImageCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The body runs at once on a fresh instance, and invoke returns Unit whatever the body
        // produced.
        LoadImageCoroutine loadImageCoroutine = (LoadImageCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        loadImageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // This fixed path is the starting value. If it decodes to no usable bitmap and no extra
        // replaces it, the cache fallback below takes over.
        Bitmap image = BitmapFactory.decodeFile("path/to/image-no-image.jpg");
        MainActivity context = this.activity;
        String imageUriStr = context.getIntent().getStringExtra("ImageUri");
        // A present but empty "ImageUri" skips both the loader and the SEND branch, so the
        // starting bitmap is kept.
        if (imageUriStr != null) {
            if (imageUriStr.length() > 0) {
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                image = BitmapUtils.loadBitmap(applicationContext, imageUriStr);
                // If loadBitmap returns null for a non-empty extra, checkNotNull throws here
                // instead of falling back to the cache.
                Intrinsics.checkNotNull(image);
            }
        } else if (Intrinsics.areEqual("android.intent.action.SEND", context.getIntent().getAction())) {
            String type = context.getIntent().getType();
            if (type != null && type.startsWith("image/")) {
                Context shareContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(shareContext, "applicationContext");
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
                    image = BitmapUtils.loadBitmap(shareContext, imageUriString);
                } else {
                    // A missing or non-Uri stream sets image to null, which forces the cache
                    // fallback.
                    image = null;
                }
            }
        }
        // A decoded bitmap of width 0 counts as missing, just like null.
        if (image == null || image.getWidth() == 0 || image.getHeight() == 0) {
            Context cacheContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(cacheContext, "applicationContext");

            // Fall back to the cached tmp.png
            File imagesDir = new File(cacheContext.getCacheDir(), "images");
            File tmpFile = new File(imagesDir, "tmp.png");
            // The reset means a missing tmp.png leaves image null, so nothing is set on the view.
            image = null;

            if (tmpFile.exists()) {
                // Load the bitmap from the file
                image = BitmapFactory.decodeFile(tmpFile.getAbsolutePath());
            }
        }
        if (!(image == null || image.getWidth() == 0 || image.getHeight() == 0)) {
            DrawingView drawingView = context.drawingView;
            // An uninitialized drawingView throws only when there is a usable image to set.
            if (drawingView != null) {
                drawingView.setImage(image);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
