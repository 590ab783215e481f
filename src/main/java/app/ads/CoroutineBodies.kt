package app.ads

import com.welberel.paint.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// The suspend functions that the Kotlin entry points call, each running its Java body.

suspend fun loadImageCoroutine(activity: MainActivity) =
    coroutineScope { (LoadImageCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)(this) }

suspend fun saveDrawingCoroutine(activity: MainActivity) =
    coroutineScope { (SaveDrawingCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)(this) }

suspend fun showToastCoroutine(activity: MainActivity) =
    coroutineScope { (ShowToastCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)(this) }
