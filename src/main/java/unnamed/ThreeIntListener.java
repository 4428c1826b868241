/*
 * Receives the three values decoded from a TwoIntMessage status-1 reply.
 */
package unnamed;

public interface ThreeIntListener extends MessageListener {
    void onTriple(int first, int second, int third);
}
