// Stand-in for the User Messaging Platform's consent request manager (not served): a is the
// consent store that update tasks write, e the executor they run on (here: the main looper).
package C0;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class m_2 {
    public final V1.x_2 a;
    public final Executor e;

    public m_2(V1.x_2 store) {
        this.a = store;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.e = mainHandler::post;
    }
}
