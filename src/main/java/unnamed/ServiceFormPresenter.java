package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.Vehicle;
import com.google.common.base.Optional;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * Base of the presenters that fill a dealer's service scheduling form for the signed-in owner and
 * the current vehicle, and show the page the dealer answers with.
 */
public abstract class ServiceFormPresenter {

    /** Shows the form page the dealer answered with, at the URL it was posted to. */
    public interface FormView {
        void showForm(String url, String html);
    }

    protected final TermsNavigator termsNavigator;
    protected final EnrollWaitNavigator enrollWaitNavigator;
    protected final EventBus eventBus;
    protected final PreferenceStore preferences;
    protected final FavoriteDealers favoriteDealers;
    protected final Navigator navigator;
    protected final Optional<Vehicle> vehicle;
    protected final AccountManager accountManager;
    protected final OnStarSubscribedCondition onStarSubscribedCondition;
    protected final OwnerCenterCondition ownerCenterCondition;
    protected final PhoneNumberFormatter phoneNumberFormatter;
    protected final NavBar loadingIndicator;
    protected final RegionCardEligibility regionCardEligibility;

    public FormView formView;
    /** The dealer to schedule with; when either is empty the preferred dealer is used. */
    protected String dealerBac;
    protected String dealerCountryCode;
    /** The owner's global customer id, sent when known. */
    protected String gcin;
    /** Services already chosen for the visit. */
    protected ArrayList<String> lineItems;
    /** The visit text of {@link #requestDescription} goes into the form. */
    protected boolean shouldFillRequest;
    protected String requestDescription;

    protected ServiceFormPresenter(TermsNavigator termsNavigator, EnrollWaitNavigator enrollWaitNavigator, EventBus eventBus,
                                   PreferenceStore preferences, FavoriteDealers favoriteDealers, Navigator navigator,
                                   Optional<Vehicle> vehicle, AccountManager accountManager,
                                   OnStarSubscribedCondition onStarSubscribedCondition, OwnerCenterCondition ownerCenterCondition,
                                   PhoneNumberFormatter phoneNumberFormatter, NavBar loadingIndicator,
                                   RegionCardEligibility regionCardEligibility) {
        this.termsNavigator = termsNavigator;
        this.enrollWaitNavigator = enrollWaitNavigator;
        this.eventBus = eventBus;
        this.preferences = preferences;
        this.favoriteDealers = favoriteDealers;
        this.navigator = navigator;
        this.vehicle = vehicle;
        this.accountManager = accountManager;
        this.onStarSubscribedCondition = onStarSubscribedCondition;
        this.ownerCenterCondition = ownerCenterCondition;
        this.phoneNumberFormatter = phoneNumberFormatter;
        this.loadingIndicator = loadingIndicator;
        this.regionCardEligibility = regionCardEligibility;
    }

    /** Builds and sends the form. */
    protected abstract void onLoad();

    /**
     * Loads the form of the dealer (the preferred one when either value is empty) for the
     * signed-in owner, with their global customer id when they have one.
     */
    public final void load(String bac, String countryCode) {
        this.dealerBac = bac;
        this.dealerCountryCode = countryCode;
        Account account = accountManager.getAccount();
        this.gcin = account != null ? account.getGlobalCustomerIdNumber() : null;
        onLoad();
    }

    /** The owner's name, e-mail and phone, and the vehicle's VIN, make, model and year. */
    protected final void fillForm(FormFieldSink form, String countryCode) {
        Account account = accountManager.getAccount();
        if (account != null) {
            form.setFirstName(account.getFname());
            form.setLastName(account.getLname());
            form.setEmail(account.getEmail());
            Optional<String> phone = account.getMobilePhone().or(account.getPhone());
            if (phone.isPresent()) {
                form.setPhone(phone.get());
            }
        }
        if (vehicle.isPresent()) {
            Vehicle current = vehicle.get();
            form.setVin(current.getVinProtected());
            form.setMake(current.getMake());
            form.setModel(current.getModel());
            form.setYear(current.getYear());
        }
    }

    /** The owner's other phone numbers when there is no mobile or main one. */
    protected final void fillOptionalFields(FormFieldSink form) {
        Account account = accountManager.getAccount();
        if (account != null && !account.getMobilePhone().isPresent() && !account.getPhone().isPresent()) {
            Optional<String> phone = account.getWorkPhone().or(account.getOtherPhone());
            if (phone.isPresent()) {
                form.setPhone(phone.get());
            }
        }
    }

    protected void fillRequest(FormFieldSink form) {
        if (requestDescription != null) {
            form.setDescription(requestDescription);
        }
    }
}
