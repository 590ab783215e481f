package O;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Accessors for one piece of committed content. b() may throw, and callers catch that.
 */
public interface h_2 {
    void b();

    Uri d();

    ClipDescription e();

    Object i();

    Uri j();
}
