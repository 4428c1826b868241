/*
 * Turns trip info entries into timeline items holding a time, icon, title, action and coordinates,
 * and resolves each item's address in the background. loadAddress looks up one item's coordinates.
 * It writes either the first address line or a fallback start or end label back into that item,
 * then tells the listener which index changed. The items list is shared state: callers fill it,
 * and both callbacks write into it by index, so that index must still point to the same item when
 * the lookup finishes. Only the latest subscription is kept in the field.
 */
package unnamed;

import android.location.Address;

import com.gm.gemini.model.SmartDriverTripInfo;

import java.util.ArrayList;
import java.util.List;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public final class TripTimelinePresenter {

    // Dependencies
    private final SmartDriverDataHelper driverState;
    private final AddressResolver geocoder;
    final StringResolver strings;

    // Instance members
    public TripTimelineView listener;
    public List<TripTimelineItem> items;
    public Subscription subscription;

    public interface TripTimelineView {
        void onAddressLoaded(int i);

        void onLoaded();
    }

    public TripTimelinePresenter(SmartDriverDataHelper smartDriverDataHelper, StringResolver stringResolver, AddressResolver addressResolver) {
        this.driverState = smartDriverDataHelper;
        this.strings = stringResolver;
        this.geocoder = addressResolver;
        this.items = new ArrayList();
    }

    /**
     * Chooses title and icon from the action. HardBrake gets the braking title and brake icon.
     * TripStart gets the address-search title and start icon. TripEnd, or any unknown action, gets
     * the address-search title and end icon.
     */
    public final TripTimelineItem toTripItem(SmartDriverTripInfo smartDriverTripInfo) {
        int i;
        // Used only in the nested switch. A value of 0 selects the start icon; every other value,
        // including this initial one, selects the end icon.
        char c = 3;
        switch (smartDriverTripInfo.getTripAction()) {
            case "HardAcceleration":
                i = R.string.smart_driver_driving_activity_tips_hard_acceleration_title;
                break;
            case "HardBrake":
                i = R.string.smart_driver_driving_activity_tips_hard_braking_title;
                break;
            default:
                i = R.string.smart_driver_driving_activity_timeline_address_search;
                break;
        }
        int i2;
        switch (smartDriverTripInfo.getTripAction()) {
            case "HardAcceleration":
                i2 = R.drawable.smart_driver_icon_hard_acceleration;
                break;
            case "HardBrake":
                i2 = R.drawable.smart_driver_icon_hard_brake;
                break;
            default:
                switch (smartDriverTripInfo.getTripAction()) {
                    case "TripStart":
                        c = 0;
                        break;
                    case "TripEnd":
                        break;
                    default:
                        c = 65535;
                        break;
                }
                switch (c) {
                    case 0:
                        i2 = R.drawable.smart_driver_icon_start;
                        break;
                    default:
                        i2 = R.drawable.smart_driver_icon_end;
                        break;
                }
        }
        return new TripTimelineItem(formatTripTime(smartDriverTripInfo), i2, this.strings.getString(i), smartDriverTripInfo.getTripAction(), smartDriverTripInfo.getLatitude(), smartDriverTripInfo.getLongitude());
    }

    /**
     * Formats the action date using the parsed time offset. A null result, or any exception from
     * parsing or formatting, falls back to the dashes text.
     */
    private String formatTripTime(SmartDriverTripInfo smartDriverTripInfo) {
        String dashesText = this.driverState.valueFormatter.dashesText();
        try {
            String formatTime = this.driverState.formatTime(smartDriverTripInfo.getActionDate(), DateFormats.parseTimeOffset(smartDriverTripInfo.getTimeOffset()));
            if (formatTime != null) {
                return formatTime;
            }
        } catch (Exception e) {
            getClass().getSimpleName();
            StringBuilder sb = new StringBuilder("Exception parsing date: ");
            sb.append(smartDriverTripInfo.getActionDate());
            sb.append("\n");
            sb.append(e.getMessage());
        }
        return dashesText;
    }

    /**
     * Precondition: i must be a valid index into items, and listener must be set. Each call
     * replaces the stored subscription.
     */
    public final void loadAddress(final int i) {
        final TripTimelineItem tripTimelineItem = (TripTimelineItem) this.items.get(i);
        AddressResolver addressResolver = this.geocoder;
        String str = tripTimelineItem.latitude;
        String str2 = tripTimelineItem.longitude;
        // Both callbacks re-read the item by index instead of using the captured item, then notify
        // the listener with the same index.
        this.subscription = Observable.fromCallable(new AddressLookup(addressResolver, str, str2)).compose(RxUtils.ioToMainObservable()).subscribe(new Action1() {
            @Override
            public final void call(Object obj) {
                ((TripTimelineItem) TripTimelinePresenter.this.items.get(i)).location = ((Address) obj).getAddressLine(0);
                TripTimelinePresenter.this.listener.onAddressLoaded(i);
            }
        }, new Action1() {
            @Override
            public final void call(Object obj) {
                int resId;
                // If the lookup fails, TripStart (compared ignoring case) gets the generic
                // start-location label. Every other action gets the end-location label.
                if ("TripStart".equalsIgnoreCase(tripTimelineItem.tripAction)) {
                    resId = R.string.smart_driver_driving_activity_timeline_start_location;
                } else {
                    resId = R.string.smart_driver_driving_activity_timeline_end_location;
                }
                String location = TripTimelinePresenter.this.strings.getString(resId);
                ((TripTimelineItem) TripTimelinePresenter.this.items.get(i)).location = location;
                TripTimelinePresenter.this.listener.onAddressLoaded(i);
            }
        });
    }
}
