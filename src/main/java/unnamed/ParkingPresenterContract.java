package unnamed;

/**
 * What the parking screen's context menu can ask of its presenter: its one action copies the
 * parking address.
 */
public interface ParkingPresenterContract {
    void copyAddress();

    default void onAction() {
        copyAddress();
    }
}
