package app.ads;

import android.content.res.Resources;
import android.widget.Toast;

import com.welberel.paint.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that shows a short toast with a string resource over the activity.
 */
public final class ShowToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ShowToastCoroutine(MainActivity mainActivity, Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    // Create a new coroutine with the provided continuation
    @Override
    public final Continuation create(Object result, Continuation completion) {
        // Each call builds a fresh instance bound to the same activity and the given continuation.
        return new ShowToastCoroutine(activity, completion);
    }

    // Invoke the coroutine with the provided continuation
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body at once on a fresh instance and returns the same Unit value the body
        // returns.
        ShowToastCoroutine coroutine = (ShowToastCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    // Resume the coroutine with the provided result
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // Get the message from the string resource ID
        Resources resources = activity.getResources();
        String message = resources.getString(2131820832);

        // Toast.makeText needs a thread with a Looper, so this body must run on one, such as the
        // main thread.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

        return Unit.INSTANCE;
    }

}
