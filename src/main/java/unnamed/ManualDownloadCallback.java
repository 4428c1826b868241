package unnamed;

/**
 * Told whether a downloaded owner's manual archive was stored.
 */
public interface ManualDownloadCallback {
    void onSuccess();

    void onFailure();
}
