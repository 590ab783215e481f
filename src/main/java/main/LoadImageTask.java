/*
 * Runs LaunchSaveCoroutineKt.launchSaveCoroutine for the activity as a coroutine body, using the
 * single-step machinery of EntryPointTask.
 */
package main;

import app.ads.LaunchSaveCoroutineKt;

import com.welberel.paint.MainActivity;

import kotlin.coroutines.Continuation;

/**
 * After a clear: caches the drawing to tmp.png.
 */
public final class LoadImageTask extends EntryPointTask {
    public LoadImageTask(MainActivity activity, Continuation completion) {
        super(activity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets its own instance for the same activity.
        return new LoadImageTask(activity, completion);
    }

    @Override
    protected final Object run(Continuation continuation) {
        return LaunchSaveCoroutineKt.launchSaveCoroutine(activity, continuation);
    }
}
