/*
 * Base of the one-step coroutine bodies. A subclass supplies create and run, invoke builds a fresh
 * instance and starts it, and invokeSuspend calls run once.
 */
package main;

import com.welberel.paint.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine body for MainActivity's scope that runs one of the suspending entry points in
 * app.ads.
 */
public abstract class EntryPointTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public int label;

    protected EntryPointTask(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    /** Calls the entry point; returns COROUTINE_SUSPENDED when it suspends. */
    protected abstract Object run(Continuation continuation);

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance per invocation keeps label local to that run.
        return ((EntryPointTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine is resumed with a failure, that exception is rethrown here.
        ResultKt.throwOnFailure(result);
        // label 0 means the entry point has not run yet. After it suspends and is resumed, label
        // is 1 and the body just completes with Unit.
        if (label == 0) {
            label = 1;
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (run(this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
