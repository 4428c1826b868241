/*
 * A fragment that searches dealers through the dealer service by postal code, lists them as rows,
 * and asks the favorite-dealer facade to store the dealer whose row button is pressed. The
 * facade's result comes back later as a DealerEvent on the event bus. The fragment receives it
 * only between onStart and onStop. Its collaborators are injected in onViewCreated, before any
 * search or registration uses them.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gm.gmoc.dealer.Dealer;
import com.gm.gmoc.dealer.GmOcDealerLocateService;

import java.util.List;

import de.greenrobot.event.EventBus;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The dealer locator ("dealer-locate/show"): finds the owner-center dealers of a postal code and
 * makes the one picked a preferred dealer of the vehicle, then shows the preferred dealers.
 */
public class DealerLocateFragment extends Fragment {
    /**
     * Filled by the injector in onViewCreated; null before then.
     */
    public FavoriteDealers facade;
    public GmOcDealerLocateService service;
    public EventBus eventBus;
    public Navigator router;
    private LinearLayout results;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dealer_locate, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs here, before onStart registers on eventBus and before the search button
        // can be pressed.
        PreferredDealerCardController.getInjector().injectDealerLocate(this);
        results = (LinearLayout) view.findViewById(R.id.dealerLocateResults);
        final EditText postalCode = (EditText) view.findViewById(R.id.dealerLocatePostalCode);
        view.findViewById(R.id.dealerLocateSearchButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                search(postalCode.getText().toString().trim());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps a repeated onStart from registering twice, which EventBus rejects with
        // an exception.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void onStop() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onStop();
    }

    /**
     * Lists the dealers of the postal code; an empty code lists every dealer.
     */
    final void search(String postalCode) {
        // An empty code is sent as null, like the other three arguments, so the service applies no
        // postal filter.
        service.searchDealers(null, null, postalCode.isEmpty() ? null : postalCode, null, new Callback<List<Dealer>>() {
            @Override
            public void success(List<Dealer> dealers, Response response) {
                showDealers(dealers);
            }

            @Override
            public void failure(RetrofitError error) {
                // The fragment may be detached when the response arrives; then no dialog is shown.
                if (getContext() != null) {
                    DialogBuilder.createPositiveDialog(getContext(), getString(R.string.global_dialog_mos_service_error),
                            getString(R.string.global_dialog_ok)).show();
                }
            }
        });
    }

    final void showDealers(List<Dealer> dealers) {
        // Results arriving after the fragment is detached are dropped.
        if (getContext() == null) {
            return;
        }
        // A new search replaces the rows of the previous one.
        results.removeAllViews();
        for (final Dealer dealer : dealers) {
            // Inflated with attachToRoot false so the row gets the container's layout params and
            // is added once, by addView.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.dealer_locate_row, results, false);
            ((TextView) row.findViewById(R.id.dealerLocateName)).setText(dealer.dealerName);
            ((TextView) row.findViewById(R.id.dealerLocateAddress)).setText(dealer.address == null ? null
                    : dealer.address.addressLine1 + ", " + dealer.address.cityName + " " + dealer.address.postalCode);
            ((Button) row.findViewById(R.id.dealerLocateSetPreferred)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View button) {
                    // Only starts the save; onEventMainThread reacts to the DealerEvent that
                    // follows.
                    facade.setPreferredDealer(dealer);
                }
            });
            results.addView(row);
        }
    }

    /**
     * Once the dealer is stored as preferred, the preferred dealers show; a failed save shows the
     * service error.
     */
    public void onEventMainThread(DealerEvent event) {
        if (event.type == DealerEventType.REFRESHED) {
            // Opens the preferred dealer list through the router's named route.
            router.navigateTo("preferredDealer/show");
        } else if (event.type == DealerEventType.ERROR && getContext() != null) {
            DialogBuilder.createPositiveDialog(getContext(), getString(R.string.global_dialog_mos_service_error),
                    getString(R.string.global_dialog_ok)).show();
        }
    }
}
