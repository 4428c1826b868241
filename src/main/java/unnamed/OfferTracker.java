/*
 * Builds offer tracking events tagged with the current vehicle's protected VIN, and exposes the
 * event bus they are posted on.
 */
package unnamed;

import com.gm.onstar.remote.offers.sdk.api.model.Tracking;
import de.greenrobot.event.EventBus;

public final class OfferTracker
{
    private final AccountManager sessionStore;
    public final EventBus eventBus;

    public OfferTracker(AccountManager sessionStore, EventBus eventBus)
    {
        this.sessionStore = sessionStore;
        this.eventBus = eventBus;
    }

    /**
     * Reads the current vehicle on every call. For example ("impression", "offer", id) gives an
     * event with source "obhome" and that vehicle's protected VIN.
     */
    public final Tracking buildTracking(String value, String itemType, String itemId)
    {
        String vinProtected = sessionStore.getCurrentVehicle().getVinProtected();
        return new Tracking.Builder()
                .setAction(value)
                .setItemType(itemType)
                .setItemId(itemId)
                .setSource("obhome").setVin(vinProtected)
                .build();
    }

    public static String getItemType(boolean isFeatured)
    {
        if (isFeatured)
        {
            return "featured_offer";
        }
        return "offer";
    }

}
