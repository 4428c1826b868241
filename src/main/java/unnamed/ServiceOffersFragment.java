/*
 * onCreateView injects this fragment, makes it the subscriber's view and finds the list and
 * message views. onViewCreated then checks for a preferred dealer and a selected vehicle and
 * starts the offers request with that subscriber as observer, and onDestroyView unsubscribes it.
 * The state methods below switch between the message text and the list.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gm.gemini.model.Vehicle;
import com.gm.gmoc.dealer.Dealer;
import com.gm.plugin.vehicle_service.model.ServiceOffer;

import java.util.List;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The service offers of the preferred dealer for the selected vehicle ("vehicle-service/showOffers").
 * Tapping an offer requests an appointment for it. Without a dealer or a vehicle a dialog says so
 * and closes the screen.
 */
public class ServiceOffersFragment extends Fragment implements ServiceOfferSubscriber.OffersView {
    public ServiceOfferSubscriber subscriber;
    public EventBus eventBus;
    private RecyclerView offerList;
    private TextView message;
    private NavBar progress;

    /** A subscriber serves one view: each view gets its own. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((VehicleServiceComponent) ServiceComponents.get()).inject(this);
        // Set before any request starts, so whatever the subscriber passes to its view lands on
        // this fragment.
        subscriber.view = this;
        View view = inflater.inflate(R.layout.fragment_service_offers, container, false);
        offerList = (RecyclerView) view.findViewById(R.id.offerList);
        // The list needs a layout manager before showOffers gives it an adapter, or it lays out
        // nothing.
        offerList.setLayoutManager(new LinearLayoutManager(getContext()));
        message = (TextView) view.findViewById(R.id.offerMessage);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dealer dealer = subscriber.analytics.getPreferredDealer();
        Vehicle vehicle = subscriber.vehicleSubject.get();
        // If either is missing there is nothing to ask for: the dialog's listener gets the
        // subscriber and the request is never made.
        if (dealer == null || vehicle == null) {
            showDialog(new ServiceOfferDialogListener(subscriber));
            return;
        }
        showLoading();
        // The request runs on the IO scheduler and its results come back on the main thread, where
        // the subscriber's calls may touch the views.
        subscriber.offerRepository.getOffers(dealer.getBac(), vehicle.getVinProtected())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void onDestroyView() {
        // Stops delivery of results once the views are going away, and clears any progress still
        // shown.
        subscriber.unsubscribe();
        hideLoading();
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        // One NavBar is made lazily and reused by later calls.
        if (progress == null) {
            progress = new NavBar(getActivity());
        }
        progress.showProgress(R.string.global_dynamic_text_please_wait);
    }

    @Override
    public void hideLoading() {
        if (progress != null) {
            progress.hideProgress();
        }
    }

    /** Books an appointment for the offer: its header goes with the request. */
    @Override
    public void openOffer(ServiceOffer offer) {
        // The action name and the offer header travel together in one DealerRequest event on the
        // bus.
        eventBus.post(new DealerRequest("requestAppointment", offer.getOfferHeader()));
    }

    @Override
    public void showDialog(DialogInterface.OnClickListener onClickListener) {
        DialogBuilder.createNeutralDialog(getActivity(), getString(R.string.service_offers_label_no_dealer),
                new DialogOption(getString(R.string.global_dialog_ok), onClickListener)).show();
    }

    @Override
    public void showEmpty() {
        // The message and the list are never both visible: the empty, error and list states each
        // switch one on and the other off.
        message.setText(R.string.service_offers_label_no_offers);
        message.setVisibility(View.VISIBLE);
        offerList.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        message.setText(R.string.service_offers_label_error);
        message.setVisibility(View.VISIBLE);
        offerList.setVisibility(View.GONE);
    }

    @Override
    public void showOffers(List<ServiceOffer> offers) {
        message.setVisibility(View.GONE);
        offerList.setVisibility(View.VISIBLE);
        // A new adapter replaces any earlier one on every call, and the subscriber is passed in
        // with the offers.
        offerList.setAdapter(new OfferListAdapter(offers, subscriber));
    }
}
