package unnamed;

import android.support.v4.app.Fragment;

/**
 * Base of the vehicle service screens. Shows one please-wait progress dialog at a time.
 */
public abstract class VehicleServiceFragment extends Fragment {
    private NavBar progress;

    protected final void showProgress(int messageId) {
        if (progress == null) {
            progress = new NavBar(getContext());
        }
        progress.showProgress(messageId);
    }

    protected final void hideProgress() {
        if (progress != null) {
            progress.hideProgress();
        }
    }
}
