/*
 * Runs LaunchFinishCoroutineKt.launchFinishCoroutine for the activity as a coroutine body, using
 * the single-step machinery of EntryPointTask.
 */
package main;

import app.ads.LaunchFinishCoroutineKt;

import com.welberel.paint.MainActivity;

import kotlin.coroutines.Continuation;

/**
 * Start-up: loads the start-up image into the canvas.
 */
public final class StartupTask extends EntryPointTask {
    public StartupTask(MainActivity activity, Continuation completion) {
        super(activity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets its own instance for the same activity.
        return new StartupTask(activity, completion);
    }

    @Override
    protected final Object run(Continuation continuation) {
        return LaunchFinishCoroutineKt.launchFinishCoroutine(activity, continuation);
    }
}
