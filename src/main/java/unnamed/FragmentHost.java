package unnamed;

/**
 * Keeps a screen's vehicle data fresh while the screen is shown: it refreshes the diagnostics on
 * request and tells its listener when a refresh is running and when it is done.
 */
public class FragmentHost {
    private final DiagnosticsRefreshController refreshController;
    private final boolean withHotspot;

    /** Told of the refresh state; set it before resume or refresh. */
    public SyncListener listener;

    public FragmentHost(DiagnosticsRefreshController refreshController) {
        this(refreshController, false);
    }

    /** A host whose refresh asks for the hotspot's settings and status and the data usage. */
    public FragmentHost(DiagnosticsRefreshController refreshController, boolean withHotspot) {
        this.refreshController = refreshController;
        this.withHotspot = withHotspot;
    }

    /** Starts hearing the refresh results; the listener is told the current state at once. */
    public void resume() {
        refreshController.listener = listener;
        refreshController.start();
    }

    public void pause() {
        refreshController.stop();
    }

    /** Requests fresh diagnostics, or the hotspot data, from the vehicle. */
    public void refresh() {
        refreshController.listener = listener;
        if (withHotspot) {
            refreshController.refreshWithHotspot();
        } else {
            refreshController.refresh();
        }
    }
}
