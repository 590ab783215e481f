/*
 * Handles content picked by the user in two ways. As an activity result callback, it decodes the
 * chosen image and hands the bitmap to the MainActivity's DrawingView. As an IME commit listener,
 * it repackages the keyboard's content and passes it to the owning View's receive-content
 * handling. The type of owner decides which of the two roles an instance can serve.
 */
package picker;

import app.drawing.DrawingView;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.welberel.paint.MainActivity;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves two callbacks through a single owner field. In onActivityResult it must be a MainActivity, and in onCommitContent
 * a View, or the cast fails.
 */
public final class ImagePickCallback implements InputConnectionCompat.OnCommitContentListener, ActivityResultCallback<ActivityResult> {
    public final Object owner;

    public ImagePickCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Bitmap bitmap;
        MainActivity this$0 = (MainActivity) this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only RESULT_OK with a data Uri loads an image. Other results are ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            // A missing result Intent and a missing data Uri both leave the image unchanged.
            Uri imageUri = intent != null ? intent.getData() : null;
            if (imageUri != null) {
                ContentResolver resolver = this$0.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(resolver, "contentResolver");
                try {
                    // openInputStream can throw FileNotFoundException, an IOException, which lands
                    // in the catch below and leaves bitmap null.
                    InputStream stream = resolver.openInputStream(imageUri);
                    // The stream is closed once decoding ends, even if decodeStream throws.
                    try (stream) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Asks for a bitmap with 8 bits per channel, alpha included.
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        bitmap = BitmapFactory.decodeStream(stream, null, options);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    bitmap = null;
                }
                // decodeStream returns null for data it cannot decode, so such content is ignored
                // the same way as a read failure.
                if (bitmap != null) {
                    DrawingView drawingView = this$0.drawingView;
                    // drawingView is a late-initialized property of the activity; reading it
                    // before it is set throws UninitializedPropertyAccessException.
                    if (drawingView != null) {
                        drawingView.setImage(bitmap);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                        throw null;
                    }
                }
            }
        }
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle opts) {
        View view = (View) this.owner;
        // The read permission is requested only on API 25 and later and only when the lowest flag
        // bit is set; a failed request rejects the content.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable imageInfo = (Parcelable) contentInfo.unwrap();
            // A copy is made so the caller's Bundle is not changed; with no Bundle a fresh one is
            // created.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            // The unwrapped platform content info travels in the extras under this key.
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", imageInfo);
        }
        // The content Uri and its description become a single-item ClipData, which is built into a
        // ContentInfoCompat with source value 2 and the link Uri.
        ClipData clip = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, 2);
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(opts);
        // performReceiveContent returns whatever the view did not consume, so null means
        // everything was taken and the commit reports true.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }
}
