/*
 * Presents the selected vehicle's dealers as Dealer objects and decides which of them count as
 * favorite sales or service dealers. Each query rebuilds the list through getDealers, which maps
 * the dealers stored for the vehicle or, when none are stored, a single fallback taken from the
 * vehicle's dealer records. Nothing is written here: setPreferredDealer, setFavorite and
 * transferFavorite adjust the favorite flags on a Dealer and hand it to a service from the hub.
 * Every hub-backed call does nothing when its service is null.
 */
package unnamed;

import com.gm.gemini.model.GmocDealer;
import com.gm.gemini.model.Vehicle;
import com.gm.gmoc.dealer.Dealer;
import com.gm.gmoc.dealer.PreferredDealerCallback;
import com.gm.gmoc.model.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of Favorite Dealer Service.
 */
public final class FavoriteDealersImpl implements FavoriteDealers
{
    /**
     * Source of the selected vehicle and of its stored and fallback dealer records, read again on
     * every call.
     */
    private final AccountManager vehicleStore;
    private final DealerPreferences preferences;
    /**
     * Supplies the callback handler, updater, transferrer and event reporter, and each method
     * checks its service for null before using it.
     */
    private final DealerServiceHub hub;

    public FavoriteDealersImpl(final AccountManager vehicleStore, final DealerServiceHub hub, final DealerPreferences preferences)
    {
        super();
        this.vehicleStore = vehicleStore;
        this.preferences = preferences;
        this.hub = hub;

    }

    @Override
    public final boolean hasDealers()
    {
        // Fallback dealers count as well, since getDealers returns them when nothing is stored.
        return getDealers().size() > 0;
    }

    @Override
    public final boolean hasFavoriteSales()
    {
        return filterFavorites(FavoriteKind.SALES).size() > 0;
    }

    @Override
    public final boolean hasFavoriteService()
    {
        return filterFavorites(FavoriteKind.SERVICE).size() > 0;
    }

    @Override
    public final List<Dealer> getFavoriteSales()
    {
        return filterFavorites(FavoriteKind.SALES);
    }

    @Override
    public final List<Dealer> getFavoriteService()
    {
        return filterFavorites(FavoriteKind.SERVICE);
    }

    @Override
    public final boolean hasValidBac(final Dealer dealer)
    {
        // Requires at least six characters that Integer.valueOf accepts: "123456" passes, "12345"
        // fails on length, "12A456" fails on parsing, and "3000000000" fails because it overflows
        // int. A leading sign is accepted, so "+12345" passes.
        return dealer != null && dealer.getBac().length() >= 6 && isNumericBac(dealer);
    }

    private static boolean isNumericBac(final Dealer dealer)
    {
        try
        {
            Integer.valueOf(dealer.getBac()); // check numeric bac code
        }
        catch (final NumberFormatException ignored)
        {
            return false;
        }
        return true;
    }

    @Override
    public final boolean hasValidCadc(final Dealer dealer)
    {
        // Only the length is checked, so any six or more characters count as valid, digits or not.
        return dealer != null && dealer.getCadc().length() >= 6;
    }

    @Override
    public final boolean hasSameBac(final Dealer oldDealer, final Dealer preferredDealer)
    {
        // An empty old BAC never matches, so two dealers whose BACs are both empty are not the
        // same; the comparison is case-sensitive.
        return preferredDealer != null && oldDealer != null && !StringUtils3.isEmpty(oldDealer.getBac()) && oldDealer.getBac().equals(preferredDealer.getBac());
    }

    @Override
    public final boolean hasGmocVehicle()
    {
        return !StringUtils3.isEmpty(getVehicle().getGmocVehicleId());
    }

    @Override
    public final boolean hasGeolocation(final Dealer preferredDealer)
    {
        // A coordinate of exactly 0.0 counts as missing: a dealer at latitude 0.0 and longitude
        // 12.5 returns false.
        return preferredDealer != null && preferredDealer.geolocation != null && (preferredDealer.geolocation.latitude != 0.0) && (preferredDealer.geolocation.longitude != 0.0);
    }

    @Override
    public final List<Dealer> getDealers()
    {

        // Each call builds new Dealer objects from the store, so changes made to the returned
        // dealers stay local until a dealer is passed to the hub.
        final List<? extends GmocDealer> storedDealers = vehicleStore.getGmocDealers(getVehicle());
        final boolean listExists = (storedDealers != null && !storedDealers.isEmpty());

        if (listExists)
        {
            final List<? extends GmocDealer> gmocDealers = vehicleStore.getGmocDealers(getVehicle());
            final List<Dealer> dealers = new ArrayList<>();
            for (final GmocDealer gmocDealer : gmocDealers)
            {
                final Dealer dealer = new Dealer();
                final Address address = new Address();
                final Dealer.Geolocation geolocation = new Dealer.Geolocation();
                final Dealer.GeneralContact generalContact = new Dealer.GeneralContact();

                dealer.id = gmocDealer.getDealerId();
                dealer.bac = gmocDealer.getBac();
                dealer.cadc = gmocDealer.getCadc();
                dealer.dealerName = gmocDealer.getDealerName();
                dealer.preferredDealerId = gmocDealer.getPreferredDealerId();

                generalContact.mobile = gmocDealer.getMobile();
                generalContact.phone1 = gmocDealer.getPhone1();
                generalContact.phone2 = gmocDealer.getPhone2();
                generalContact.phone3 = gmocDealer.getPhone3();
                dealer.generalContact = generalContact;

                geolocation.latitude = gmocDealer.getLatitude();
                geolocation.longitude = gmocDealer.getLongitude();
                dealer.geolocation = geolocation;

                address.addressId = gmocDealer.getAddressId();
                address.addressLine1 = gmocDealer.getAddressLine1();
                address.addressLine2 = gmocDealer.getAddressLine2();
                address.addressLine3 = gmocDealer.getAddressLine3();
                address.postalCodeExtension = gmocDealer.getPostalCodeExtension();
                address.postalCode = gmocDealer.getPostalCode();
                address.postalCodeExtension = gmocDealer.getPostalCodeExtension();
                address.citySubdivisionName = gmocDealer.getCitySubdivisionName();
                address.cityName = gmocDealer.getCityName();
                address.countySubdivisionName = gmocDealer.getCountySubdivisionName();
                address.countrySubdivisionCode = gmocDealer.getCountrySubdivisionCode();
                address.countryCode = gmocDealer.getCountryCode();
                address.addressType = gmocDealer.getAddressType();
                address.countryIso = gmocDealer.getCountryIso();
                dealer.address = address;

                // Favorite flags come straight from storage, and filterFavorites and
                // getPreferredDealer read them from here.
                dealer.favoriteServiceDealer = gmocDealer.isFavoriteServiceDealer();
                dealer.favoriteSalesDealer = gmocDealer.isFavoriteSalesDealer();
                dealer.services = gmocDealer.getServices();

                dealers.add(dealer);
            }

            return dealers;
        }
        else
            if (hasFallbackDealer())
            {
                return getFallbackDealers();
            }
            else
            {
                // The result is never null, which lets hasDealers and the other checks call size()
                // directly.
                return new ArrayList<>();
            }
    }

    @Override
    public final void registerCallback(final PreferredDealerCallback preferredDealerCallback)
    {
        // Registration is skipped without notice when the hub has no callback handler.
        if (hub.callbackHandler != null)
        {
            hub.callbackHandler.registerCallback(preferredDealerCallback);
        }
    }

    @Override
    public final void setPreferredDealer(final Dealer newDealer)
    {
        if (hub.getPreferredDealerUpdater() != null)
        {
            // Scan every current dealer to learn whether the sales role and the service role
            // already have a favorite.
            boolean hasServiceDealerFav = false;
            boolean hasSalesDealerFav = false;

            for (final Dealer dealer : getDealers())
            {
                if (dealer.favoriteSalesDealer)
                {
                    hasSalesDealerFav = true;
                }
                if (dealer.favoriteServiceDealer)
                {
                    hasServiceDealerFav = true;
                }
            }

            // Both roles are already taken, so the new dealer is sent with both flags cleared.
            if (hasSalesDealerFav && hasServiceDealerFav)
            {
                newDealer.favoriteServiceDealer = false;
                newDealer.favoriteSalesDealer = false;
            }
            else
            {
                // Only one role is taken, so the new dealer picks up the other role if it supports
                // that contract type. Example: a stored sales favorite and a new dealer supporting
                // SERVICE gives favoriteServiceDealer = true, while its sales flag keeps whatever
                // value it arrived with.
                if (hasSalesDealerFav && newDealer.supportsContractType(Dealer.ContractType.SERVICE))
                {
                    newDealer.favoriteServiceDealer = true;
                }
                if (hasServiceDealerFav && newDealer.supportsContractType(Dealer.ContractType.SALES))
                {
                    newDealer.favoriteSalesDealer = true;
                }
                // No favorites exist yet, so the new dealer takes every role it supports.
                if (!hasSalesDealerFav && !hasServiceDealerFav)
                {
                    if (newDealer.supportsContractType(Dealer.ContractType.SERVICE))
                    {
                        newDealer.favoriteServiceDealer = true;
                    }
                    if (newDealer.supportsContractType(Dealer.ContractType.SALES))
                    {
                        newDealer.favoriteSalesDealer = true;
                    }
                }
            }

            // The dealer passed in is changed in place before it is sent.
            hub.getPreferredDealerUpdater().setPreferredDealer(newDealer);
        }
    }

    @Override
    public final void setFavorite(final String preferredDealerId, final boolean favoriteSales, final boolean favoriteService)
    {
        // Roles passed as false are left as they are; without an updater or a matching dealer
        // nothing is sent.
        if (hub.getPreferredDealerUpdater() != null)
        {
            for (final Dealer dealer : getDealers())
            {
                // Matching is by preferredDealerId, and a null id matches no dealer.
                if (preferredDealerId != null && preferredDealerId.equals(dealer.getPreferredDealerId()))
                {
                    dealer.favoriteSalesDealer |= favoriteSales;
                    dealer.favoriteServiceDealer |= favoriteService;
                    // Only the first dealer with this id is sent, and the method then returns.
                    hub.getPreferredDealerUpdater().setPreferredDealer(dealer);
                    return;
                }
            }
        }
    }

    @Override
    public final void transferFavorite(final Dealer oldPreferredDealer, final Dealer newPreferredDealer)
    {
        if (hub.getFavoriteTransferrer() != null)
        {
            // The new dealer inherits each role the old one held, but only if it supports that
            // contract type; roles are only added here, and the old dealer is passed on as it
            // came.
            if (oldPreferredDealer.favoriteSalesDealer && newPreferredDealer.supportsContractType(Dealer.ContractType.SALES))
            {
                newPreferredDealer.favoriteSalesDealer = true;
            }
            if (oldPreferredDealer.favoriteServiceDealer && newPreferredDealer.supportsContractType(Dealer.ContractType.SERVICE))
            {
                newPreferredDealer.favoriteServiceDealer = true;
            }
            hub.getFavoriteTransferrer().transferFavorite(oldPreferredDealer, newPreferredDealer);
        }
    }

    @Override
    public final void reportEvent(final String reportEventType, final boolean isSalesDealerEvent, final boolean isServiceDealerEvent)
    {
        // Without a reporter the event is dropped.
        if (hub.getEventReporter() != null)
        {
            hub.getEventReporter().reportEvent(reportEventType, isSalesDealerEvent, isServiceDealerEvent);
        }
    }

    @Override
    public final Dealer getPreferredDealer()
    {
        final Dealer dealer;
        // Order of preference: the first favorite service dealer, then the first favorite sales
        // dealer, then the first dealer of getDealers, then the fallback, otherwise null. Each
        // step rebuilds the dealer list, so "first" means first in store order.
        if (hasFavoriteService())
        {
            dealer = filterFavorites(FavoriteKind.SERVICE).get(0);
        }
        else
            if (hasFavoriteSales())
            {
                dealer = filterFavorites(FavoriteKind.SALES).get(0);
            }
            else
                if (hasDealers())
                {
                    dealer = getDealers().get(0);
                }
                else
                    if (hasFallbackDealer())
                    {
                        dealer = getFallbackDealers().get(0);
                    }
                    else
                    {
                        dealer = null;
                    }
        return dealer;
    }

    private boolean hasFallbackDealer()
    {
        // Delegates to DealerUtils over the vehicle's dealer records, not over the stored dealers
        // that getDealers maps.
        return DealerUtils.hasSellerType(vehicleStore.getVehicleDealers(getVehicle()));
    }

    private Vehicle getVehicle()
    {
        return vehicleStore.getSelectedVehicle();
    }

    /**
     * Kinds of favorite dealer.
     */
    public static final class FavoriteKind
    {
        /**
         * Plain int codes passed to filterFavorites.
         */
        public static final int SALES = 1;
        public static final int SERVICE = 2;
        private static final int[] VALUES = new int[]{SALES, SERVICE};

        protected FavoriteKind()
        {
            super();
        }
    }

    private List<Dealer> filterFavorites(final int favoriteKind)
    {
        List<Dealer> filteredDealers = new ArrayList<>();
        for (final Dealer dealer : getDealers())
        {
            // Only one branch can match per call, so a dealer is added at most once, and any other
            // kind value gives an empty list.
            if (favoriteKind == FavoriteKind.SALES && dealer.favoriteSalesDealer)
            {
                filteredDealers.add(dealer);
            }
            if (favoriteKind == FavoriteKind.SERVICE && dealer.favoriteServiceDealer)
            {
                filteredDealers.add(dealer);
            }
        }
        return filteredDealers;
    }

    private List<Dealer> getFallbackDealers()
    {
        // Wraps the one dealer that DealerUtils picks in a one-element list.
        final com.gm.gemini.model.Dealer gemeniDealer= DealerUtils.findPreferredDealer(vehicleStore.getVehicleDealers(getVehicle()));
        final List<com.gm.gemini.model.Dealer> gemeniDealers = new ArrayList<>();
        gemeniDealers.add(gemeniDealer);
        return toDealers(gemeniDealers);
    }

    private static List<Dealer> toDealers(final List<com.gm.gemini.model.Dealer> dealers)
    {
        List<Dealer> result = new ArrayList<>();
        for (com.gm.gemini.model.Dealer d : dealers)
        {
            // Only the name, the BAC, part of the address and the first phone number are copied;
            // id, CADC, preferredDealerId and the favorite flags stay as a new Dealer holds them.
            final Dealer newDealer = new Dealer();
            final Address address = new Address();
            final Dealer.GeneralContact gC = new Dealer.GeneralContact();

            address.addressLine1 = d.getAddressLine1();
            address.addressLine2 = d.getAddressLine2();
            address.postalCode = d.getPostalCode();
            address.cityName = d.getCity();
            address.countrySubdivisionCode = d.getProvinceOrStateCode();
            address.countryCode = d.getCountryCode();
            gC.phone1 = d.getPhoneNo();
            newDealer.dealerName = d.getName();
            newDealer.address = address;
            newDealer.generalContact = gC;
            // No coordinates are copied: the dealer gets a new, unfilled Geolocation.
            newDealer.geolocation = new Dealer.Geolocation();
            newDealer.bac = d.getBusinessAssociateCode();

            result.add(newDealer);
        }

        return result;
    }


}
