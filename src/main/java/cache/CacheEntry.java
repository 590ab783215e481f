/*
 * Per-key record of a directory-based cache. For each of the cache's p indices it holds a length
 * and a pair of file paths in directory cache.j.
 */
package cache;

import com.bumptech.glide.k_2;

import java.io.File;

public final class CacheEntry {
    public final e_2 cache;
    public k_2 f;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public final String key;
    public final long[] lengths;
    public boolean e;
    public long g;

    public CacheEntry(e_2 cache, String key) {
        this.cache = cache;
        this.key = key;
        int count = cache.p;
        this.lengths = new long[count];
        this.cleanFiles = new File[count];
        this.dirtyFiles = new File[count];
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        // For key "abc" and p = 2 this builds clean files abc.0 and abc.1 and dirty files
        // abc.0.tmp and abc.1.tmp.
        for (int index = 0; index < cache.p; index++) {
            sb.append(index);
            this.cleanFiles[index] = new File(cache.j, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[index] = new File(cache.j, sb.toString());
            // Trims back to "key." so the next index does not append to the previous name.
            sb.setLength(length);
        }
    }

    /**
     * Each length is preceded by one space, so {3, 10} gives " 3 10" and an empty array gives an
     * empty string.
     */
    public final String getLengths() {
        StringBuilder sb = new StringBuilder();
        for (long value : this.lengths) {
            sb.append(' ');
            sb.append(value);
        }
        return sb.toString();
    }
}
