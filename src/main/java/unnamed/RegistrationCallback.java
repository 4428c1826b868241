package unnamed;

/**
 * Told how a silent profile registration ended.
 */
public interface RegistrationCallback {
    void onSuccess();

    void onFailure();
}
