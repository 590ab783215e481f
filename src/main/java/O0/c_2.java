package O0;

import com.bumptech.glide.k_2;

import java.io.File;

public final class c_2 {
    public final e_2 h;
    public k_2 f;
    public final File[] c;
    public final File[] d;
    public final String a;
    public final long[] b;
    public boolean e;
    public long g;

    /**
     * For every index below cache.p, creates a clean file "key.index" and a temporary
     * "key.index.tmp" in cache.j. For example, key "abc" at index 1 gives "abc.1" and "abc.1.tmp".
     */
    public c_2(e_2 cache, String key) {
        this.h = cache;
        this.a = key;
        int count = cache.p;
        this.b = new long[count];
        this.c = new File[count];
        this.d = new File[count];
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        for (int index = 0; index < cache.p; index++) {
            sb.append(index);
            this.c[index] = new File(cache.j, sb.toString());
            sb.append(".tmp");
            this.d[index] = new File(cache.j, sb.toString());
            // Cut back to "key." for the next index.
            sb.setLength(length);
        }
    }

    /**
     * Each length is preceded by a space, so {3, 10} gives " 3 10" and no entries give "".
     */
    public final String a() {
        StringBuilder sb = new StringBuilder();
        for (long value : this.b) {
            sb.append(' ');
            sb.append(value);
        }
        return sb.toString();
    }
}
