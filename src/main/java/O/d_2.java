package O;

import drawing.DrawingView;

import L.Y_2;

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

import com.google.android.gms.internal.ads.wH;
import com.welberel.paint.MainActivity;

import d.b_2;

import g.U_2;

import java.io.IOException;
import java.io.InputStream;

/**
 * Serves two callbacks through a single owner field. In a() it must be a MainActivity, and in b()
 * a View, or the cast fails.
 */
public final class d_2 implements M.d_2, d.c_2 {
    public final Object a;

    public d_2(Object owner) {
        this.a = owner;
    }

    @Override
    public final void a(Object obj) {
        Bitmap bitmap;
        MainActivity this$0 = (MainActivity) this.a;
        b_2 result = (b_2) obj;
        int i = MainActivity.DEFAULT_INDEX;
        wH.g(this$0, "this$0");
        // Only the result code -1 (Activity.RESULT_OK) with a data Uri loads an image. Other
        // results are ignored.
        if (result.j == -1) {
            Intent intent = result.k;
            Uri imageUri = intent != null ? intent.getData() : null;
            if (imageUri != null) {
                ContentResolver resolver = this$0.getContentResolver();
                wH.f(resolver, "contentResolver");
                try {
                    InputStream stream = resolver.openInputStream(imageUri);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decode at full 32-bit ARGB.
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    bitmap = BitmapFactory.decodeStream(stream, null, options);
                } catch (IOException e) {
                    e.printStackTrace();
                    // If the stream fails to open, nothing is loaded. A stream that cannot be
                    // decoded also gives null and is skipped.
                    bitmap = null;
                }
                if (bitmap != null) {
                    DrawingView drawingView = this$0.drawingView;
                    if (drawingView != null) {
                        drawingView.loadBitmap(bitmap);
                    } else {
                        wH.u("drawingView");
                        throw null;
                    }
                }
            }
        }
    }

    @Override
    public final boolean b(U_2 contentInfo, int flags, Bundle opts) {
        View view = (View) this.a;
        // On API 25+ with flag 1 set, read permission is requested first. If that fails, false is
        // returned.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((h_2) contentInfo.k).b();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable imageInfo = (Parcelable) ((h_2) contentInfo.k).i();
            if (opts == null) {
                opts = new Bundle();
            } else {
                // Copied so that the caller's bundle is not changed.
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", imageInfo);
        }
        ClipData clip = new ClipData(((h_2) contentInfo.k).e(), new ClipData.Item(((h_2) contentInfo.k).j()));
        L.e_2 builder = Build.VERSION.SDK_INT >= 31 ? new L.d_2(clip, 2) : new L.f_2(clip, 2);
        builder.d(((h_2) contentInfo.k).d());
        builder.b(opts);
        return Y_2.h(view, builder.a()) == null;
    }
}
