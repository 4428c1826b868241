package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import com.google.common.base.Strings;

final class NavigationRequest2 {
    private final Navigator navigator;
    Bundle extras;
    String screenName;

    NavigationRequest2(Navigator navigator) {
        this.navigator = navigator;
    }

    /**
     * screenName must be set before dispatch. extras may be null.
     */
    final void dispatch() {
        NavigationRequest.Builder builder = new NavigationRequest.Builder().setRoute(this.screenName);
        builder.extras = this.extras;
        NavigationRequest request = builder.build();
        this.navigator.navigate(request);
    }

    static void putOffer(DealerRequest request, Bundle extras) {
        // The offer is added only when request.value passes the Strings.isNullOrEmpty check.
        if (!Strings.isNullOrEmpty(request.value)) {
            extras.putString("offer", request.value);
        }
    }

    static void putCouponCodes(DealerRequest request, Bundle extras) {
        // A null or empty list adds no key. Otherwise the codes are copied into a new ArrayList
        // for the bundle.
        boolean hasCoupons = request.dealerIds != null && request.dealerIds.size() > 0;
        if (hasCoupons) {
            Collection<String> arrayList;
            String name = "coupon_code";
            if (request.dealerIds == null) {
                arrayList = Collections.emptyList();
            } else {
                arrayList = request.dealerIds;
            }
            extras.putStringArrayList(name, new ArrayList<>(arrayList));
        }
    }
}
