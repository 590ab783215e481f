/*
 * Runs LaunchShowCoroutineKt.launchShowCoroutine for the activity as a coroutine body, using the
 * single-step machinery of EntryPointTask.
 */
package main;

import app.ads.LaunchShowCoroutineKt;

import com.welberel.paint.MainActivity;

import kotlin.coroutines.Continuation;

/**
 * Save button: saves the drawing to Pictures/Paint, then shows the saved toast.
 */
public final class SecondaryActionTask extends EntryPointTask {
    public SecondaryActionTask(MainActivity activity, Continuation completion) {
        super(activity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets its own instance bound to the same activity.
        return new SecondaryActionTask(activity, completion);
    }

    @Override
    protected final Object run(Continuation continuation) {
        return LaunchShowCoroutineKt.launchShowCoroutine(activity, continuation);
    }
}
