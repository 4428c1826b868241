/*
 * Preferred-dealer list screen. onViewCreated injects the presenter and registers the fragment as
 * its listener. onStart then clears and rebuilds one info block per dealer from the facade, each
 * with its own map view. The fragment forwards resume, pause, save, destroy and low-memory calls
 * to every block held in dealerViews. The find-nearest button navigates to the dealer locator
 * route.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.gm.gmoc.dealer.Dealer;

import java.util.ArrayList;
import java.util.Iterator;

public class PreferredDealerFragment extends Fragment implements DealerListPresenter.DealerListView {
    public DealerListPresenter presenter;
    private LinearLayout dealerContainer;
    /**
     * Mirrors the children of dealerContainer; clearDealers empties both together so they stay in
     * step.
     */
    private ArrayList<PreferredDealerInfoBlock> dealerViews = new ArrayList<>();
    private ScrollView scrollContainer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracked once per creation, not on each restart.
        MessengerAnalytics.trackScreen(R.string.analytics_screen_view_preferred_dealer);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_preferred_dealer, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Requires the card controller's onCreated to have set the static injector; until then
        // getInjector returns null.
        PreferredDealerCardController.getInjector().injectFragment(this);
        // Must follow injection, since presenter is assigned by the line above.
        this.presenter.listener = this;
        this.scrollContainer = (ScrollView) view.findViewById(R.id.scrollView);
        this.dealerContainer = (LinearLayout) view.findViewById(R.id.preferredDealers);
        ((Button) view.findViewById(R.id.findNearestDealerButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DealerListPresenter dealerListPresenter = PreferredDealerFragment.this.presenter;
                MessengerAnalytics.trackEvent(R.string.analytics_preferred_tap_find_nearest);
                dealerListPresenter.router.navigate("dealer-locate/show");
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        DealerListPresenter dealerListPresenter = this.presenter;
        // Clearing first means every start rebuilds the list from the facade's current dealers
        // without duplicating blocks; an empty facade leaves the container empty.
        dealerListPresenter.listener.clearDealers();
        for (Dealer dealer : dealerListPresenter.facade.getDealers()) {
            dealerListPresenter.listener.addDealer(dealer);
        }
    }

    @Override
    public final void addDealer(Dealer dealer) {
        PreferredDealerInfoBlock preferredDealerInfoBlock = new PreferredDealerInfoBlock(getContext(), dealer, this.scrollContainer);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; only a bottom margin separates
        // the blocks.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.info_block_margin));
        this.dealerContainer.addView(preferredDealerInfoBlock, layoutParams);
        this.dealerViews.add(preferredDealerInfoBlock);
    }

    @Override
    public final void clearDealers() {
        for (PreferredDealerInfoBlock preferredDealerInfoBlock : this.dealerViews) {
            // Each map is destroyed before its block is dropped, because blocks removed from
            // dealerViews no longer receive any lifecycle calls.
            preferredDealerInfoBlock.mapView.onDestroy();
        }
        this.dealerContainer.removeAllViews();
        this.dealerViews.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Blocks built in onStart are already in the list here, because onStart runs before
        // onResume.
        Iterator it = this.dealerViews.iterator();
        while (it.hasNext()) {
            PreferredDealerInfoBlock preferredDealerInfoBlock = (PreferredDealerInfoBlock) it.next();
            preferredDealerInfoBlock.mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Iterator it = this.dealerViews.iterator();
        while (it.hasNext()) {
            PreferredDealerInfoBlock preferredDealerInfoBlock = (PreferredDealerInfoBlock) it.next();
            preferredDealerInfoBlock.mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        Iterator it = this.dealerViews.iterator();
        while (it.hasNext()) {
            PreferredDealerInfoBlock preferredDealerInfoBlock = (PreferredDealerInfoBlock) it.next();
            // Every map writes its state into the same bundle.
            preferredDealerInfoBlock.mapView.onSaveInstanceState(bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Iterator it = this.dealerViews.iterator();
        while (it.hasNext()) {
            PreferredDealerInfoBlock preferredDealerInfoBlock = (PreferredDealerInfoBlock) it.next();
            // Destroys the maps still held; blocks removed earlier by clearDealers were destroyed
            // there.
            preferredDealerInfoBlock.mapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Iterator it = this.dealerViews.iterator();
        while (it.hasNext()) {
            PreferredDealerInfoBlock preferredDealerInfoBlock = (PreferredDealerInfoBlock) it.next();
            // Passes the low-memory signal to each map view.
            preferredDealerInfoBlock.mapView.onLowMemory();
        }
    }
}
