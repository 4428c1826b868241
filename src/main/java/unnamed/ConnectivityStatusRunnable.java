package unnamed;

import com.telenav.mapkit.MapViewEventListener;

/**
 * Runs on the UI thread when the map's connectivity changes: back online, the search presenter's
 * state is marked stale and refreshed, as when the map is created. Going offline changes nothing.
 */
final class ConnectivityStatusRunnable implements Runnable {
    private final NavMapEventListener listener;
    private final MapViewEventListener.ConnectivityStatus connectivityStatus;

    ConnectivityStatusRunnable(NavMapEventListener listener, MapViewEventListener.ConnectivityStatus connectivityStatus) {
        this.listener = listener;
        this.connectivityStatus = connectivityStatus;
    }

    @Override
    public final void run() {
        if (connectivityStatus == MapViewEventListener.ConnectivityStatus.Online) {
            SearchPresenter presenter = listener.navFragment.presenter;
            presenter.isStale = true;
            presenter.refresh();
        }
    }
}
