package O0;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Buffered line reader. Positions m to n are unread bytes, and when m >= n the buffer must be
 * refilled. A null l means the reader is closed.
 */
public final class g_2 implements Closeable {
    public byte[] l;
    public final Charset k;
    public int n;
    public final InputStream j;
    public int m;

    public g_2(FileInputStream inputStream, Charset charset) {
        // A null charset throws NullPointerException. Only h_2.a is accepted.
        if (charset == null) {
            throw null;
        }
        if (!charset.equals(h_2.a)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.j = inputStream;
        this.k = charset;
        this.l = new byte[8192];
    }

    @Override
    public final void close() throws IOException {
        // Closing more than once is allowed. Only the first call closes the stream.
        synchronized (this.j) {
            if (this.l != null) {
                this.l = null;
                this.j.close();
            }
        }
    }

    // Reads one line ending in LF, without the LF and an optional CR before it.
    public final String a() throws IOException {
        synchronized (this.j) {
            if (this.l == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.m >= this.n) {
                byte[] buffer = this.l;
                int read = this.j.read(buffer, 0, buffer.length);
                if (read != -1) {
                    this.m = 0;
                    this.n = read;
                } else {
                    // End of stream at the start of a line throws instead of returning an empty
                    // line.
                    throw new EOFException();
                }
            }
            for (int i = this.m; i != this.n; i++) {
                byte[] buffer = this.l;
                if (buffer[i] == 10) {
                    int start = this.m;
                    int lineEnd;
                    // A CR is dropped only when it comes directly before the LF in the same
                    // buffered chunk.
                    if (i != start) {
                        lineEnd = i - 1;
                        if (buffer[lineEnd] != 13) {
                            lineEnd = i;
                        }
                    } else {
                        lineEnd = i;
                    }
                    String line = new String(buffer, start, lineEnd - start, this.k.name());
                    this.m = i + 1;
                    return line;
                }
            }
            // The line continues past the buffered data; collect it across reads.
            f_2 out = new f_2(this, (this.n - this.m) + 80);
            while (true) {
                byte[] buffer = this.l;
                int start = this.m;
                out.write(buffer, start, this.n - start);
                // Marks the buffer empty before reading, so if the read throws, the bytes already
                // copied are not returned again.
                this.n = -1;
                byte[] refill = this.l;
                int read = this.j.read(refill, 0, refill.length);
                if (read != -1) {
                    this.m = 0;
                    this.n = read;
                    for (int i = 0; i != this.n; i++) {
                        byte[] current = this.l;
                        if (current[i] == 10) {
                            int lineStart = this.m;
                            if (i != lineStart) {
                                // A CR that was left at the end of the previous chunk is already
                                // in out and is removed by f_2.toString.
                                out.write(current, lineStart, i - lineStart);
                            }
                            this.m = i + 1;
                            return out.toString();
                        }
                    }
                } else {
                    // End of stream in the middle of a line throws, and the partial line is lost.
                    throw new EOFException();
                }
            }
        }
    }
}
