package unnamed;

final class RegionChangeButtonListener implements InfoBlockButtonIndexListener {
    private final RegionalInfoFragment fragment;

    RegionChangeButtonListener(RegionalInfoFragment regionalInfoFragment) {
        this.fragment = regionalInfoFragment;
    }

    @Override
    public final void infoBlockButtonClicked(int buttonId) {
        RegionalInfoFragment regionalInfoFragment = this.fragment;
        // The button id is the label's string resource id. The dialog gets the configured regions
        // and current country, and a choice goes to selectCountry.
        if (buttonId == R.string.regional_info_button_change_region) {
            CountrySelectionPresenter countrySelectionPresenter = regionalInfoFragment.presenter;
            countrySelectionPresenter.view.showRegions(selection -> countrySelectionPresenter.selectCountry(selection), countrySelectionPresenter.regionConfig.regions, countrySelectionPresenter.selectedCountry);
        }
    }
}
