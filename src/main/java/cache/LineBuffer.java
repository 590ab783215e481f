/*
 * Collects the bytes of one line that spans several reads of LineReader and decodes them in the
 * reader's charset.
 */
package cache;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineBuffer extends ByteArrayOutputStream {
    public final LineReader reader;

    public LineBuffer(LineReader reader, int size) {
        super(size);
        this.reader = reader;
    }

    // Drops a trailing carriage return from the collected line.
    @Override
    public final String toString() {
        int length;
        int count = this.count;
        // 13 is CR, so the bytes "ab\r" decode as "ab"; only one trailing CR is removed.
        if (count > 0 && this.buf[count - 1] == 13) {
            length = count - 1;
        } else {
            length = count;
        }
        try {
            return new String(this.buf, 0, length, this.reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            // The charset name comes from an existing Charset object, so this case is treated as
            // impossible.
            throw new AssertionError(e);
        }
    }
}
