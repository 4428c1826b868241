package unnamed;

import com.gm.gmoc.dealer.Dealer;
import com.gm.gmoc.dealer.PreferredDealerCallback;

import java.util.List;

/**
 * Wrapper around get favorite dealers. Makes useful logic for checks easy to reach and understand. Also provides setters functionality.
 */
public interface FavoriteDealers
{

    /**
     * Sets callback for service to inform about dealer is changing.
     */
    void registerCallback(final PreferredDealerCallback preferredDealerCallback);

    /**
     * Sends analytics report event.
     */
    void reportEvent(final String reportEventType, final boolean isSalesDealerEvent, final boolean isServiceDealerEvent);

    /**
     * Returns true if client has any dealers.
     */
    boolean hasDealers();

    /**
     * Returns true if bac dealer code is valid.
     */
    boolean hasValidBac(final Dealer preferredDealer);

    /**
     * Returns info is preferred dealer BAC is the same as old dealer BAC
     */
    boolean hasSameBac(final Dealer oldDealer, final Dealer preferredDealer);

    /**
     * Transfers information about favorite from one dealer to another.
     */
    void transferFavorite(final Dealer oldPreferredDealer, final Dealer newPreferredDealer);

    /**
     * Returns true if sales dealers exists.
     */
    boolean hasFavoriteSales();

    /**
     * Returns true if cadc is valid.
     */
    boolean hasValidCadc(final Dealer favoriteSales);

    /**
     * Return true if service dealers exists.
     */
    boolean hasFavoriteService();

    /**
     * Return true if preferred dealer has geolocation.
     */
    boolean hasGeolocation(final Dealer preferredDealer);

    /**
     * Returns list of sales dealers.
     */
    List<Dealer> getFavoriteSales();

    /**
     * Sets a single preferred sales/service entity to represent the users favorite dealer
     */
    void setPreferredDealer(final Dealer newDealer);

    /**
     * Makes the dealer with the given preferred dealer id a favorite sales and/or service dealer.
     */
    void setFavorite(final String preferredDealerId, final boolean favoriteSales, final boolean favoriteService);

    /**
     * Returns list of favorite service dealers.
     */
    List<Dealer> getFavoriteService();

    /**
     * Returns true if client has a gmoc vehicle id.
     */
    boolean hasGmocVehicle();

    /**
     * Returns list of all dealers of the current vehicle.
     */
    List<Dealer> getDealers();

    /**
     * Returns existing preferred dealer from all available.
     */
    Dealer getPreferredDealer();
}
