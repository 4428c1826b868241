package unnamed;

/**
 * Told how a permission request needed to take or store a photo ended.
 */
public interface PhotoCallback {
    void onGranted();

    void onDenied();
}
