package app.ads

import com.welberel.paint.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun exportDrawingCoroutine(activity: MainActivity) {

    // The bitmap is captured on the caller's thread before switching to IO.
    val bitmap = activity.drawingView.exportDrawing()
    withContext(Dispatchers.IO) {
        exportBitmapCoroutine(activity, bitmap)
    }
}
