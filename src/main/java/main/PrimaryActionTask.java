/*
 * Runs ExportDrawingCoroutineKt.exportDrawingCoroutine for the activity as a coroutine body, using
 * the single-step machinery of EntryPointTask.
 */
package main;

import app.ads.ExportDrawingCoroutineKt;

import com.welberel.paint.MainActivity;

import kotlin.coroutines.Continuation;

/**
 * Share button: exports the drawing and sends it to another app.
 */
public final class PrimaryActionTask extends EntryPointTask {
    public PrimaryActionTask(MainActivity activity, Continuation completion) {
        super(activity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets its own instance bound to the same activity.
        return new PrimaryActionTask(activity, completion);
    }

    @Override
    protected final Object run(Continuation continuation) {
        return ExportDrawingCoroutineKt.exportDrawingCoroutine(activity, continuation);
    }
}
