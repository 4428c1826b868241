package unnamed;

import java.util.Arrays;

/**
 * Key and nonce of an encrypted BLE session with a vehicle. Only the first {@link #HEADER_SIZE}
 * bytes of a nonce travel with each packet; the receiver completes them with the rest of the
 * session's nonce. The first header byte names the step of the command sequence.
 */
public class CryptoContext {
    public static final int HEADER_SIZE = 3;

    public final byte[] key;
    public Nonce nonce;
    public int sequence;
    public final int keyVersion;
    public final int token;

    private CryptoContext(byte[] key, byte[] nonceBytes, int sequence, int keyVersion, int token) {
        if (key == null || nonceBytes == null || nonceBytes.length < HEADER_SIZE) {
            throw new IllegalArgumentException("A crypto context needs a key and a nonce");
        }
        this.key = key;
        this.nonce = new Nonce(nonceBytes, HEADER_SIZE);
        this.sequence = sequence;
        this.keyVersion = keyVersion;
        this.token = token;
    }

    /** The context stored with a paired vehicle: its key, nonce index, key version and last nonce. */
    public static CryptoContext a(byte[] key, int nonceIndex, int keyVersion, byte[] nonceBytes) {
        return new CryptoContext(key, nonceBytes, nonceIndex, keyVersion, 0);
    }

    /** The context of a vehicle's push channel. */
    public static CryptoContext create(byte[] key, int counter, int token, byte[] nonceBytes) {
        return new CryptoContext(key, nonceBytes, counter, 0, token);
    }

    /** Moves to the next nonce and sequence number, so no nonce is used twice. */
    public void advance() {
        byte[] bytes = nonce.toBytes().clone();
        for (int i = bytes.length - 1; i >= 0; i--) {
            bytes[i]++;
            if (bytes[i] != 0) {
                break;
            }
        }
        nonce = new Nonce(bytes, HEADER_SIZE);
        sequence++;
    }

    /** The full nonce a packet header stands for. */
    public Nonce parseNonce(byte[] header) {
        byte[] bytes = nonce.toBytes().clone();
        System.arraycopy(header, 0, bytes, 0, Math.min(header.length, bytes.length));
        return new Nonce(bytes, header.length);
    }

    /** The header of the session's nonce for the given step of the command sequence. */
    public byte[] nonceBytes(int step) {
        byte[] header = Arrays.copyOf(nonce.toBytes(), HEADER_SIZE);
        header[0] = (byte) step;
        return header;
    }
}
