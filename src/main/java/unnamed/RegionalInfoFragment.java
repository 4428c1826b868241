/*
 * Fragment showing the current region and country, with a button that opens a region and country
 * picker. On activity creation it adds the button, injects and links its presenter, and picks the
 * selected country. When logged in, that country comes from the account's country code; when
 * logged out, it comes from the stored selection. It then shows the country's region and name. The
 * picker dialog is built once and reused, and onStop cancels the presenter's country subscription
 * and hides the progress indicator.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.gemini.model.Account;
import com.gm.gemini.plugin_common_resources.InfoBlockTwoLineHeader;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

import java.util.List;

public class RegionalInfoFragment extends Fragment implements CountrySelectionPresenter.CountrySelectionView {
    public NavBar progressIndicator;
    public CountrySelectionPresenter presenter;
    private InfoBlockTwoLineHeader regionHeader;
    private InfoBlockTwoLineHeader countryHeader;
    private InfoBlockButtonContainer buttonContainer;
    private AlertDialog regionDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_regional_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.regionHeader = (InfoBlockTwoLineHeader) view.findViewById(R.id.currentRegionHeader);
        // The header icons are hidden.
        this.regionHeader.setIconVisiblity(View.GONE);
        this.countryHeader = (InfoBlockTwoLineHeader) view.findViewById(R.id.currentCountryHeader);
        this.countryHeader.setIconVisiblity(View.GONE);
        this.buttonContainer = (InfoBlockButtonContainer) view.findViewById(R.id.info_block_buttons);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The button id passed back to the listener is this string resource id, and the listener
        // matches on it.
        this.buttonContainer.addActionButtons(new RegionChangeButtonListener(this), new int[]{R.string.regional_info_button_change_region});
        AppInfoPlugin.getInjector().injectLoginFeatures(this);
        this.presenter.view = this;
        CountrySelectionPresenter countrySelectionPresenter = this.presenter;
        // Logged in: the buttons are hidden, and the country comes from the account; with no
        // account, any earlier selection is kept.
        if (!countrySelectionPresenter.flowController.isLoggedOut()) {
            countrySelectionPresenter.view.showLoading();
            Account account = countrySelectionPresenter.countryStore.getAccount();
            if (account != null) {
                countrySelectionPresenter.selectedCountry = countrySelectionPresenter.regionConfig.findCountry(account.getCountryCode());
            }
        } else {
            // Logged out: the stored selection is used, and the presenter's earlier value is kept
            // when nothing is stored.
            RegionCountryConfigUtil.Country country = countrySelectionPresenter.countryStore.getSelectedCountry();
            if (country != null) {
                countrySelectionPresenter.selectedCountry = country;
            }
        }
        if (countrySelectionPresenter.selectedCountry != null) {
            // The looked-up region is attached to the country even when it is null; in that case
            // only the region label is skipped.
            RegionCountryConfigUtil.Region region = countrySelectionPresenter.regionConfig.findRegion(countrySelectionPresenter.selectedCountry.getCode());
            countrySelectionPresenter.selectedCountry.setRegion(region);
            if (region != null) {
                countrySelectionPresenter.view.setRegionName(region.getName());
            }
            // The country name is shown whether or not a region was found.
            countrySelectionPresenter.view.setCountryName(countrySelectionPresenter.selectedCountry.getName());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        CountrySelectionPresenter countrySelectionPresenter = this.presenter;
        // Unsubscribes only a live subscription, so a finished or missing one is left alone.
        if (countrySelectionPresenter.countrySubscription != null && !countrySelectionPresenter.countrySubscription.isUnsubscribed()) {
            countrySelectionPresenter.countrySubscription.unsubscribe();
        }
        // Goes through the view, which is this fragment, to hide the shared progress indicator.
        countrySelectionPresenter.view.hideRegionsLoading();
    }

    @Override
    public final void setRegionName(String regionName) {
        this.regionHeader.setHeaderBottomText(regionName);
    }

    @Override
    public final void setCountryName(String countryName) {
        this.countryHeader.setHeaderBottomText(countryName);
    }

    @Override
    public final void showLoading() {
        this.buttonContainer.setVisibility(View.GONE);
    }

    @Override
    public final void showRegions(CountrySelectionListener listener, List<RegionCountryConfigUtil.Region> regionList, RegionCountryConfigUtil.Country selectedCountry) {
        // The dialog is built on the first call only; later calls reshow it with the listener,
        // regions and country from that first call.
        if (this.regionDialog == null) {
            this.regionDialog = DialogBuilder.createRegionCountryPicker(getContext(), listener, regionList, selectedCountry);
            this.regionDialog.setCancelable(true);
        }
        this.regionDialog.show();
    }

    @Override
    public final void hideContent() {
        // Dismisses only a dialog that has already been built; before the first showRegions this
        // has no effect.
        if (this.regionDialog != null) {
            this.regionDialog.dismiss();
        }
    }

    @Override
    public final void showRegionsLoading() {
        // Shows an in-progress message whose dismissal goes to the empty static hook below.
        this.progressIndicator.showProgress(getString(R.string.global_label_in_progress), RegionDialogDismissListener.instance);
    }

    @Override
    public final void hideRegionsLoading() {
        this.progressIndicator.hideProgress();
    }

    static final void onProgressDismissed() {
    }
}
