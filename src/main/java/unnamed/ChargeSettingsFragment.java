/*
 * Hosts the charge settings layout and shows or hides a gray overlay when its presenter says to.
 * The presenter is injected in onActivityCreated and given this fragment as its view. In onResume
 * the overlay is refreshed and the presenter is added to its bus; onPause removes it, so events
 * reach it only while the fragment is resumed.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.plugin.vehicle_status.ui.view.GrayOverlayView;

public class ChargeSettingsFragment extends Fragment implements GrayOverlayPresenter.OverlayView {

    private GrayOverlayView grayOverlay;

    public GrayOverlayPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.charge_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The overlay is found here, before the presenter is wired, so it already exists when
        // showOverlay or hideOverlay is first called.
        grayOverlay = (GrayOverlayView) view.findViewById(R.id.charge_settings_gray_overlay);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ControllerRegistry.getInstance().inject(this);
        presenter.view = this;
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.updateOverlayVisibility();
        presenter.bus.addIfAbsent(presenter);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.bus.removeIfPresent(presenter);
    }

    @Override
    public void showOverlay() {
        grayOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOverlay() {
        grayOverlay.setVisibility(View.GONE);
    }
}
