package app.ads

import com.welberel.paint.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// The suspend functions that the Kotlin entry points call, each running its Java body.

suspend fun loadImageCoroutine(activity: MainActivity) = runBody(LoadImageCoroutine(activity, null))

suspend fun saveDrawingCoroutine(activity: MainActivity) = runBody(SaveDrawingCoroutine(activity, null))

suspend fun showToastCoroutine(activity: MainActivity) = runBody(ShowToastCoroutine(activity, null))

/** Runs a Java coroutine body (a suspend lambda written out) in a child scope. */
@Suppress("UNCHECKED_CAST")
private suspend fun runBody(body: Any) = coroutineScope { (body as suspend CoroutineScope.() -> Unit)(this) }
