/*
 * Shows a point of interest full screen and serves as the view for ChargingStationPresenter. After
 * injection in onActivityCreated, it reads the POI as JSON from the arguments. A missing or
 * malformed POI closes the screen. For an electrified vehicle and a POI in the charging-station
 * category, it asks the presenter to load station details, and the callbacks then fill the
 * connectors through runOnUi. Event-bus registration follows onResume and onPause.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.gm.gemini.plugin_common_resources.ui.view.SendNavButtons;
import com.gm.onstar.telenav.pojo.POI;
import com.gm.onstar.telenav.pojo.Place;
import com.gm.plugin.nav.ui.AvailableConnectionsLayout;
import com.gm.plugin.nav.ui.fullscreen.PoiDetailsInfoBlock;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class PoiDetailsFragment extends Fragment implements ChargingStationPresenter.ChargingStationView
{


    /**
     * Injected in onActivityCreated, so it is null until then; onPause and onResume dereference
     * it.
     */
    public ChargingStationPresenter presenter;
    private AvailableConnectionsLayout connectionsLayout;
    private PoiDetailsInfoBlock detailsBlock;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot, because the fragment manager attaches the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_poi_full_screen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Every display method uses these two views, so none of them may run before onViewCreated.
        detailsBlock = (PoiDetailsInfoBlock) view.findViewById(R.id.poi_details_info_block);
        connectionsLayout = (AvailableConnectionsLayout) view.findViewById(R.id.available_connections_layout_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        NavInjector.getComponent().inject(this);
        // Must be assigned before the presenter.view calls below, because they go through this
        // field.
        presenter.view = this;
        ChargingStationPresenter presenter = this.presenter;
        Bundle extras = getArguments();
        // Null when there are no arguments, when the key is absent, or when the JSON is malformed.
        POI poi = extras != null ? readPoiArgument(extras) : null;
        if (poi != null)
        {
            presenter.view.showPoi(poi);
            boolean showChargeStationData = false;
            // Any null place or category list skips the scan and leaves charging data off.
            if (presenter.navigationSession.isElectrified() && poi.place != null && poi.place.category != null)
            {
                // Category "771" marks a charging station
                for (Place.Category category : poi.place.category)
                {
                    if (category.id.equals("771"))
                    {
                        showChargeStationData = true;
                        break;
                    }
                }
            }

            if (showChargeStationData)
            {
                // Sets the header to the charging-station icon and shows the connections layout
                // before the request is made.
                presenter.view.dismiss();
                presenter.view.clearConnectors();
                // The presenter is its own callback, so the results arrive later through the view
                // methods below, possibly off the UI thread.
                presenter.resourceResolver.poiDetail(poi.id, presenter.settings.getLocale(), presenter);
            }
        }
        else
        {
            // With no usable POI, the screen is closed instead of showing empty details.
            presenter.bus.closeScreen();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Stops bus events while the fragment is paused; onResume registers again.
        presenter.eventBus.unregister(presenter);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The check prevents a second registration when onResume runs without a preceding onPause.
        if (!presenter.eventBus.isRegistered(presenter)) {
            presenter.eventBus.register(presenter);
        }
        // Runs on every resume, so the send buttons always return to their idle state, including
        // the turn-by-turn loading indicator.
        presenter.view.showRequestFailed();
    }

    @Override
    public final void clearConnectors()
    {
        // Only changes visibility; any connector views already added stay in the container.
        connectionsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showPoi(POI poi)
    {
        detailsBlock.setPoi(poi);
    }

    private void runOnUi(Runnable runnable)
    {
        // When the fragment is detached, getActivity returns null and the runnable is silently
        // dropped.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    @Override
    public final void showStationType(final int usageTextRes)
    {
        runOnUi(
                new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        detailsBlock.setChargingStationUsageText(usageTextRes);
                    }
                });
    }

    @Override
    public final void showConnectors()
    {
        runOnUi(
                new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        AvailableConnectionsLayout layout = connectionsLayout;
                        // Hides the loading indicator and reveals the connector container in one
                        // step.
                        layout.loadingView.setVisibility(View.GONE);
                        layout.connectionsContainer.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public final void hideProgress()
    {
        runOnUi(
                new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        connectionsLayout.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public final void addConnector(final ConnectorItem item, final int colorRes)
    {
        runOnUi(
                new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        // Each call appends a new view, so repeated calls accumulate connectors
                        // rather than replacing them.
                        AvailableConnectionView view =
                                new AvailableConnectionView(getContext(), new ConnectorInfo(item.topText, item.middleText, item.bottomText, item.iconRes));
                        view.setIconBackgroundColorAttr(colorRes);
                        connectionsLayout.connectionsContainer.addView(view);
                    }
                });
    }

    @Override
    public final void dismiss()
    {
        detailsBlock.headerView.setIcon(R.drawable.navigation_icon_chargestation);
    }

    private static POI readPoiArgument(Bundle extras)
    {
        try
        {
            // A missing key gives a null string, for which Gson returns null.
            return new Gson().fromJson(extras.getString("argumentsKeyPoi"), POI.class);
        }
        catch (JsonSyntaxException e)
        {
            // Malformed JSON is treated the same as a missing POI.
            return null;
        }
    }

    @Override
    public final void showMessage(int messageRes)
    {
        Toast.makeText(getActivity(), messageRes, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void showRequestFailed()
    {
        SendNavButtons sendButtons = detailsBlock.sendNavButtons;
        // Resets the buttons first, then also clears the turn-by-turn loading state.
        sendButtons.resetState();
        sendButtons.turnByTurnButton.setLoading(false);
    }
}
