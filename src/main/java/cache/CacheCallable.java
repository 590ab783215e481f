/*
 * Wraps one of several unrelated tasks in a Callable. The kind given at construction picks the
 * task, and the stored source is cast to the type that branch expects. A source of the wrong type
 * for its kind makes call throw ClassCastException.
 */
package cache;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.c5;
import com.google.android.gms.internal.ads.d5;

import java.io.IOException;
import java.util.concurrent.Callable;

import r1.k_2;
import r1.l_2;

import v1.I_2;
import v1.N_2;

public final class CacheCallable implements Callable {
    public final int a;
    public final Object b;

    public CacheCallable(int kind, Object source) {
        this.a = kind;
        this.b = source;
    }

    @Override
    public final Object call() throws IOException {
        int kind = this.a;
        Object source = this.b;
        // default sits mid-switch but still catches only kinds other than 0, 2 and 3.
        switch (kind) {
            case 0:
                e_2 cache = (e_2) source;
                // The steps on the source run while its monitor is held, so they do not interleave
                // with other code synchronized on the same object.
                synchronized (cache) {
                    if (((e_2) this.b).r != null) {
                        ((e_2) this.b).o();
                        if (((e_2) this.b).h()) {
                            ((e_2) this.b).m();
                            ((e_2) this.b).t = 0;
                        }
                    }
                }
                // Kind 0 is run only for its effects, and its result is always null.
                return null;
            default:
                return ((B1.a_2) source).getViewSignals();
            case 2:
                I_2 instance = N_2.l;
                N_2 current = l_2.A.c;
                return N_2.k((Uri) this.b);
            case 3:
                k_2 params = (k_2) source;
                String text = params.j.j;
                Context context = params.m;
                c5.t(context, false);
                return new d5(new c5(context, text, false));
        }
    }
}
