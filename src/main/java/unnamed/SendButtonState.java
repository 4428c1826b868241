package unnamed;

/**
 * Whether the accident report may take photos, and asking for that permission.
 */
public interface SendButtonState {

    boolean isGranted();

    /**
     * The permission was asked for before and refused, so only the system settings can grant it.
     */
    boolean shouldOpenSettings();

    /**
     * The permission is missing and has not been asked for yet.
     */
    boolean canRequest();

    void requestPermission(PhotoCallback callback);
}
