package unnamed;

/**
 * Outcome of a recall check of a vehicle.
 */
public interface RecallCallback {
    void onRecallsFound();

    void onNoRecalls();

    void onFailure();
}
