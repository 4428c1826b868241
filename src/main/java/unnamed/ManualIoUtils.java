/*
 * Static helpers for manual I/O: one closes a Closeable while swallowing its failure, and one
 * drains a Reader into a single String.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;

public final class ManualIoUtils {

    private ManualIoUtils() {
    }

    /**
     * Closes the stream, ignoring null and any IOException.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Reads the reader to its end.
     */
    public static String readString(Reader reader) throws IOException {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        int count;
        // Appends only the count chars each read filled, so a short last read adds no stale buffer
        // contents; -1 marks the end of input.
        while ((count = reader.read(buffer)) != -1) {
            builder.append(buffer, 0, count);
        }
        return builder.toString();
    }
}
