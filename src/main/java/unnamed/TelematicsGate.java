/*
 * One operation that takes no arguments and hands no result back.
 */
package unnamed;

public interface TelematicsGate {

    void requestUpdate();
}
