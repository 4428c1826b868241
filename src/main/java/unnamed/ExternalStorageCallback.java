package unnamed;

/**
 * Outcome of asking for the external storage permissions.
 */
public interface ExternalStorageCallback {
    void onGranted();

    void onDenied();
}
