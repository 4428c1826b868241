/*
 * Immutable pair of a BlePairingError and a string key, both fixed at construction time.
 */
package unnamed;

public final class KeyedSource {

    public final BlePairingError error;

    public final String key;

    public KeyedSource(BlePairingError error, String str) {
        this.error = error;
        this.key = str;
    }
}
