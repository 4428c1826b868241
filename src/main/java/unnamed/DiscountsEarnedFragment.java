/*
 * Builds the earned tab in code. Injection first fills carrierManager. Each vehicle data service
 * that has a carrier name is then turned into a RankedItem by the manager, and the items are
 * sorted with the manager's comparator. Each item gets an InsuranceProviderView whose get-started
 * button carries the item's name and a URL listener given its description. The column sits in a
 * ScrollView so a long list can scroll.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gm.gemini.model.UbiPeriodicVehicleDataService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Smart Driver tab shown once insurance discounts have been earned: the offer of each carrier of
 * the program, in the carriers' order, whose "get started" button opens the carrier's landing
 * page for this driver.
 */
public class DiscountsEarnedFragment extends Fragment {
    /**
     * Null until SmartDriverPlugin's injector runs at the start of onCreateView, so the loop below
     * must come after the inject call.
     */
    public InsuranceCarrierManager carrierManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SmartDriverPlugin.getInjector().inject(this);
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(inflater.getContext());
        message.setText(R.string.smart_driver_menu_discounts_earned);
        content.addView(message);
        List<RankedItem> carriers = new ArrayList<>();
        for (UbiPeriodicVehicleDataService discount : this.carrierManager.repository.getVehicleDataServices()) {
            // Services with no carrier name are dropped before loadCarrier is asked. A null from
            // loadCarrier is dropped too, so the sort only sees real items.
            if (discount.getInsuranceCarrierName() != null) {
                RankedItem carrier = this.carrierManager.loadCarrier(discount);
                if (carrier != null) {
                    carriers.add(carrier);
                }
            }
        }
        Collections.sort(carriers, this.carrierManager.getComparator());
        for (RankedItem carrier : carriers) {
            InsuranceProviderView providerView = new InsuranceProviderView(inflater.getContext());
            // The item's index field is passed as the image resource, and its description goes to
            // the listener that opens the page.
            providerView.setInsuranceProviderImageResource(carrier.index);
            providerView.getStartedButton.addTextButtons(new InsuranceProviderUrlListener(providerView, carrier.description), carrier.name);
            content.addView(providerView);
        }
        ScrollView scrollView = new ScrollView(inflater.getContext());
        scrollView.addView(content);
        return scrollView;
    }
}
