/*
 * Receives the two byte ranges cut from a ByteArrayMessage status-1 reply.
 */
package unnamed;

public interface ByteArrayListener extends MessageListener {
    void onKeyData(byte[] publicKey, byte[] mac);
}
