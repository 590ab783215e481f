package app.threading;

import android.os.Handler;

import handlers.HandlerOwner;

import java.util.concurrent.Executor;

/**
 * Never runs a task inline: execute only posts it to a Handler, so it returns before the task runs
 * and the Boolean result of post is dropped.
 */
public final class MainThreadExecutor implements Executor {
    public final int mode;
    public final Object source;

    /**
     * The source must fit the mode: a HandlerOwner for mode 0, a Handler otherwise; a mismatch
     * surfaces as ClassCastException in execute, not here.
     */
    public MainThreadExecutor(int mode, Object source) {
        this.mode = mode;
        this.source = source;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Mode 0 posts through the owner's handler; any other mode treats the source as the Handler itself.
        switch (this.mode) {
            case 0:
                ((Handler) ((HandlerOwner) this.source).handler).post(runnable);
                return;
            default:
                ((Handler) this.source).post(runnable);
                return;
        }
    }
}
