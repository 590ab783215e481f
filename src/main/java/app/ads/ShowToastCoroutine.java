package app.ads;

import android.content.res.Resources;
import android.widget.Toast;

import com.google.android.gms.internal.ads.Yv;
import com.welberel.paint.MainActivity;

import g3.t_2;

/**
 * Coroutine body that shows a short toast with a string resource over the activity.
 */
public final class ShowToastCoroutine extends T2.g_2 implements X2.p_2 {
    public final MainActivity activity;

    public ShowToastCoroutine(MainActivity mainActivity, R2.e_2 completion) {
        super(completion);
        this.activity = mainActivity;
    }

    // Create a new coroutine with the provided continuation
    @Override
    public final R2.e_2 a(Object result, R2.e_2 completion) {
        // Each call builds a fresh instance bound to the same activity and the given continuation.
        return new ShowToastCoroutine(activity, completion);
    }

    // Invoke the coroutine with the provided continuation
    @Override
    public final Object d(Object p1, Object p2) {
        // Runs the body at once on a fresh instance and returns the same P2.g_2.a value the body
        // returns.
        ShowToastCoroutine coroutine = (ShowToastCoroutine) a((t_2) p1, (R2.e_2) p2);
        P2.g_2 result = P2.g_2.a;
        coroutine.g(result);
        return result;
    }

    // Resume the coroutine with the provided result
    @Override
    public final Object g(Object result) {
        Yv.m(result);

        // Get the message from the string resource ID
        Resources resources = activity.getResources();
        String message = resources.getString(2131820832);

        // Toast.makeText needs a thread with a Looper, so this body must run on one, such as the
        // main thread.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

        return P2.g_2.a;
    }

}
