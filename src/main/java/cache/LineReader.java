package cache;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Buffered line reader. Positions pos to end are unread bytes, and when pos >= end the buf must be
 * refilled. A null buf means the reader is closed.
 */
public final class LineReader implements Closeable {
    public byte[] buf;
    public final Charset charset;
    public int end;
    public final InputStream input;
    public int pos;

    public LineReader(FileInputStream inputStream, Charset charset) {
        // A null charset throws NullPointerException. Only h_2.a is accepted.
        if (charset == null) {
            throw null;
        }
        if (!charset.equals(h_2.a)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.input = inputStream;
        this.charset = charset;
        this.buf = new byte[8192];
    }

    @Override
    public final void close() throws IOException {
        // Closing more than once is allowed. Only the first call closes the stream.
        synchronized (this.input) {
            if (this.buf != null) {
                this.buf = null;
                this.input.close();
            }
        }
    }

    // Reads one line ending in LF, without the LF and an optional CR before it.
    public final String readLine() throws IOException {
        synchronized (this.input) {
            if (this.buf == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.pos >= this.end) {
                byte[] buffer = this.buf;
                int read = this.input.read(buffer, 0, buffer.length);
                if (read != -1) {
                    this.pos = 0;
                    this.end = read;
                } else {
                    // End of stream at the start of a line throws instead of returning an empty
                    // line.
                    throw new EOFException();
                }
            }
            for (int i = this.pos; i != this.end; i++) {
                byte[] buffer = this.buf;
                if (buffer[i] == 10) {
                    int start = this.pos;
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
                    String line = new String(buffer, start, lineEnd - start, this.charset.name());
                    this.pos = i + 1;
                    return line;
                }
            }
            // The line continues past the buffered data; collect it across reads.
            LineBuffer out = new LineBuffer(this, (this.end - this.pos) + 80);
            while (true) {
                byte[] buffer = this.buf;
                int start = this.pos;
                out.write(buffer, start, this.end - start);
                // Marks the buffer empty before reading, so if the read throws, the bytes already
                // copied are not returned again.
                this.end = -1;
                byte[] refill = this.buf;
                int read = this.input.read(refill, 0, refill.length);
                if (read != -1) {
                    this.pos = 0;
                    this.end = read;
                    for (int i = 0; i != this.end; i++) {
                        byte[] current = this.buf;
                        if (current[i] == 10) {
                            int lineStart = this.pos;
                            if (i != lineStart) {
                                // A CR that was left at the end of the previous chunk is already
                                // in out and is removed by LineBuffer.toString.
                                out.write(current, lineStart, i - lineStart);
                            }
                            this.pos = i + 1;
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
