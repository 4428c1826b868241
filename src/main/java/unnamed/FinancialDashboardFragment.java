/*
 * Web fragment that, once its activity exists, gets its presenter injected and then either loads
 * the configured financial URL or shows a network error dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

public class FinancialDashboardFragment extends UriLoadWebFragment
        implements FinancialPresenter.FinancialView {
    public FinancialPresenter presenter;

    @Override
    public final void openUrl(String url) {
        loadUrl(url);
    }

    @Override
    public final void showError() {
        DialogBuilder.showNetworkErrorDialog(getContext(), (DialogInterface.OnClickListener) null);
    }

    @Override
    public final String getTitle() {
        return getString(R.string.fullscreen_label_title_gmf);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on FinancialDashboardPlugin.onCreated having set the static injector; getInjector
        // returns null before that.
        FinancialDashboardPlugin.getInjector().injectFragment(this);
        this.presenter.view = this;
        FinancialPresenter presenter = this.presenter;
        // Shows the error when offline or when no config exists for the vehicle make; otherwise it
        // opens that config's URL, calling getConfigForVehicleMake a second time to read it.
        if (!presenter.navigator.isNetworkConnected() || presenter.countryConfig.getConfigForVehicleMake()
                == null) {
            presenter.view.showError();
        } else {
            presenter.view.openUrl(
                    presenter.countryConfig.getConfigForVehicleMake().gm_financial_url);
        }
    }
}
