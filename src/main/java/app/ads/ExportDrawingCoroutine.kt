/*
 * Takes a bitmap of the current drawing on the caller's dispatcher, then hands it to an
 * IO-dispatched step that writes it as a PNG into the cache and opens a share chooser back on the
 * main dispatcher.
 */
package app.ads

import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import com.welberel.paint.MainActivity
import com.welberel.paint.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

suspend fun exportDrawingCoroutine(activity: MainActivity) {

    // The bitmap is captured before the switch to IO, so the view is read on the calling thread.
    val bitmap = activity.drawingView.exportDrawing()
    withContext(Dispatchers.IO) {
        exportBitmapCoroutine(activity, bitmap)
    }
}

/**
 * Writes the exported drawing to cache/images/share.png and sends it to another app through a
 * chooser, on the main thread.
 */
suspend fun exportBitmapCoroutine(activity: MainActivity, bitmap: Bitmap) {
    val folder = File(activity.cacheDir, "images")
    folder.mkdirs()
    val file = File(folder, "share.png")
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    // The authority must match a FileProvider registered as packageName + ".fileprovider". The
    // read-grant flag lets the receiving app open the URI.
    val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
    val send = Intent(Intent.ACTION_SEND)
        .setType("image/png")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    withContext(Dispatchers.Main) {
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)))
    }
}
