/*
 * Calls saveDrawing on the current dispatcher. Only when it returns true does it switch to the
 * main dispatcher to run showToastCoroutine.
 */
package app.ads

import com.welberel.paint.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showIfReadyCoroutine(activity: MainActivity) {
        if (activity.saveDrawing()) {
            withContext(Dispatchers.Main) {
                showToastCoroutine(activity)
            }
        }
    }
