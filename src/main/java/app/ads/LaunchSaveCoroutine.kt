/*
 * Runs saveDrawingCoroutine on the IO dispatcher and suspends the caller until it returns.
 */
package app.ads

import com.welberel.paint.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchSaveCoroutine(activity: MainActivity) {

    withContext(Dispatchers.IO) {
        saveDrawingCoroutine(activity)
    }
}
