/*
 * Runs loadImageCoroutine on the IO dispatcher and suspends the caller until it returns.
 */
package app.ads

import com.welberel.paint.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchFinishCoroutine(activity: MainActivity) {

    withContext(Dispatchers.IO) {
        loadImageCoroutine(activity)
    }
}
