package unnamed;

/**
 * What a page-loading web view does as its page loads.
 */
public interface LoadCallbacks {
    void onUrlChanged(String cleanUrl);

    void onProgressChanged(int progress);

    void setProgressAlpha(float opacity);

    void showView();
}
