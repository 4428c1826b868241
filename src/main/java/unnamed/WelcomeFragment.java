/*
 * Country picker shown at start-up: the fragment builds a CountryPresenter over the application's
 * services and hands it list clicks, and the presenter calls back through the CountryView methods
 * to fill the list, move on or report an error. The presenter is made in onViewCreated, so the
 * view methods rely on countryList being set there first.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.gm.gemini.MainActivity;
import com.gm.gemini.plugin_common_resources.util.RegionCountryConfigUtil;

import java.util.List;

/**
 * The welcome screen shown before the user has a dashboard to go to: the user picks the country,
 * with the device's country open first, and the app goes on to the main screen.
 */
public class WelcomeFragment extends Fragment implements CountryPresenter.CountryView {
    private CountryPresenter presenter;
    private ExpandableListView countryList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast needs the running application to be a DebugApplication; any other class throws
        // ClassCastException.
        DebugApplication app = (DebugApplication) getActivity().getApplication();
        RegionCountryConfigUtil regionConfig = app.getRegionCountryConfigUtil();
        // A new presenter is built each time the view is created, so it never outlives its view.
        presenter = new CountryPresenter(this, app.getDataSource(), regionConfig,
                new ConnectionTypeCondition(app.getDataSource(), regionConfig), new LoginState(getContext()),
                app.getDevPreferences(), app.getRegionEntitlement(), new DeepLinkRouter());
        countryList = (ExpandableListView) view.findViewById(R.id.countryList);
        // The clicked child is taken from the adapter as a Country; returning true marks the click
        // as handled.
        countryList.setOnChildClickListener((parent, child, groupPosition, childPosition, id) -> {
            presenter.onCountrySelected((RegionCountryConfigUtil.Country) parent.getExpandableListAdapter().getChild(groupPosition, childPosition));
            return true;
        });
        // Runs last, once the list and its listener exist, so any results reach a ready view.
        presenter.useDeviceCountry();
    }

    @Override
    public void showRegions(List<RegionCountryConfigUtil.Region> regions, RegionCountryConfigUtil.Country country) {
        RegionCountryExpandableAdapter adapter = new RegionCountryExpandableAdapter(getContext(), regions);
        // Lets the adapter mark the given country; it may be null.
        adapter.selectedCountry = country;
        countryList.setAdapter(adapter);
        // With no country every group opens; otherwise only groups listing it. Example: three
        // regions with the country in the second expands only group 1.
        for (int group = 0; group < regions.size(); group++) {
            if (country == null || regions.get(group).getCountriesList().contains(country)) {
                countryList.expandGroup(group);
            }
        }
    }

    @Override
    public void showNextScreen() {
        // Copying the activity's own intent carries its action, data and extras on to
        // MainActivity.
        Intent main = new Intent(getActivity().getIntent());
        main.setClass(getActivity(), MainActivity.class);
        startActivity(main);
        // Finishing the welcome activity keeps Back on the main screen from returning to it.
        getActivity().finish();
    }

    @Override
    public void showRegionError() {
        // A null listener on OK just closes the dialog.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.welcome_label_country_unavailable)
                .setPositiveButton(R.string.global_label_button_ok, null)
                .show();
    }
}
