package unnamed;

import java.util.Arrays;

/**
 * A full session nonce of which only the first size bytes (the header) travel with a packet.
 * The first header byte names the step of the command sequence and the second its offset.
 */
public final class Nonce {
    private final byte[] bytes;
    public final int size;
    public final byte sequenceType;

    public Nonce(byte[] bytes, int size) {
        this.bytes = bytes;
        this.size = size;
        this.sequenceType = bytes.length > 0 ? bytes[0] : 0;
    }

    public byte[] toBytes() {
        return bytes;
    }

    /** The bytes sent in front of an encrypted packet. */
    public byte[] header() {
        return Arrays.copyOf(bytes, Math.min(size, bytes.length));
    }

    /** The second header byte, unsigned; 0 when the header is shorter. */
    public int offset() {
        return size > 1 && bytes.length > 1 ? bytes[1] & 0xFF : 0;
    }
}
