/*
 * Reacts to one enrollment result delivered through the EventBus, which dispatches to onEvent by
 * event type. A failure marks an error in the preference store. A success builds a
 * silent-registration profile from the returned account data and sends it when there is a current
 * account, using that account's access token and locale, then marks the store updated.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.AccountKey;
import com.gm.gmoc.profile.client.model.SilentRegisterProfile;
import com.gm.gmoc.profile.client.model.SilentRegisterProfileRequest;

import java.util.Locale;
import de.greenrobot.event.EventBus;

public final class SilentRegistrationHandler {
    public final OnStarSubscribedCondition onStarSubscribedCondition;
    public final OwnerCenterCondition ownerCenterCondition;
    final EnrollWaitNavigator enrollWaitNavigator;
    public final EventBus eventBus;
    /**
     * Both event handlers record their outcome here: markError on failure, and markUpdated after a
     * success.
     */
    public PreferenceLoader preferenceStore = PreferenceLoader.create();
    private final StringUtil stringUtil;
    private final RegistrationRequesterFactory requesterFactory;
    private final AccountRepository accountRepository;
    private final AccountManager accountManager;
    private final LocaleResolver localeResolver;

    public SilentRegistrationHandler(OnStarSubscribedCondition onStarSubscribedCondition, OwnerCenterCondition ownerCenterCondition, EnrollWaitNavigator enrollWaitNavigator, StringUtil stringUtil, RegistrationRequesterFactory registrationRequesterFactory, AccountRepository accountRepository, AccountManager accountManager, LocaleResolver localeResolver, EventBus eventBus) {
        this.onStarSubscribedCondition = onStarSubscribedCondition;
        this.ownerCenterCondition = ownerCenterCondition;
        this.enrollWaitNavigator = enrollWaitNavigator;
        this.stringUtil = stringUtil;
        this.requesterFactory = registrationRequesterFactory;
        this.accountRepository = accountRepository;
        this.accountManager = accountManager;
        this.localeResolver = localeResolver;
        this.eventBus = eventBus;
    }

    public final void onEvent(EnrollmentResponse.EnrollFailure enrollFailure) {
        // Unregistering first means only the first enrollment result after registration is
        // handled, whether it is a failure or a success.
        this.eventBus.unregister(this);
        this.preferenceStore.markError();
    }

    public final void onEvent(EnrollmentResponse.EnrollSuccess enrollSuccess) {
        RegistrationRequester registrationRequester;
        this.eventBus.unregister(this);
        // Without an account response, no request is built or sent, but the store is still marked
        // updated below.
        if (enrollSuccess.accountResponse != null) {
            AccountResponse.AccountData accountData = enrollSuccess.accountResponse.account;
            SilentRegisterProfileRequest silentRegisterProfileRequest = new SilentRegisterProfileRequest();
            silentRegisterProfileRequest.profile = new SilentRegisterProfile();
            silentRegisterProfileRequest.profile.onstarAccount = new SilentRegisterProfile.OnStarAccount();
            silentRegisterProfileRequest.profile.owner = new SilentRegisterProfile.Owner();
            // The profile holds exactly one address and one email, both at index 0.
            silentRegisterProfileRequest.profile.addresses = new SilentRegisterProfile.Address[1];
            silentRegisterProfileRequest.profile.addresses[0] = new SilentRegisterProfile.Address();
            silentRegisterProfileRequest.profile.emails = new SilentRegisterProfile.Email[1];
            silentRegisterProfileRequest.profile.emails[0] = new SilentRegisterProfile.Email();
            SilentRegisterProfile silentRegisterProfile = silentRegisterProfileRequest.profile;
            // Every text field starts as an empty string and both type fields as HOME, so anything
            // the account data lacks is sent as empty rather than null.
            silentRegisterProfile.onstarAccount.postalCode = "";
            silentRegisterProfile.addresses[0].addressLine1 = "";
            silentRegisterProfile.addresses[0].addressLine2 = "";
            silentRegisterProfile.addresses[0].addressLine3 = "";
            silentRegisterProfile.addresses[0].postalCode = "";
            silentRegisterProfile.addresses[0].postalCodeExtension = "";
            silentRegisterProfile.addresses[0].citySubdivisionName = "";
            silentRegisterProfile.addresses[0].cityName = "";
            silentRegisterProfile.addresses[0].countySubdivisionName = "";
            silentRegisterProfile.addresses[0].countrySubdivisionCode = "";
            silentRegisterProfile.addresses[0].countryCode = "";
            silentRegisterProfile.addresses[0].addressType = "HOME";
            silentRegisterProfile.emails[0].emailAddress = "";
            silentRegisterProfile.emails[0].emailType = "HOME";
            silentRegisterProfile.owner.firstName = "";
            silentRegisterProfile.owner.middleName = "";
            silentRegisterProfile.owner.lastName = "";
            // Missing values from the account data are turned into empty strings by nullToEmpty.
            silentRegisterProfileRequest.profile.onstarAccount.id = StringUtil.nullToEmpty(accountData.accountNo);
            silentRegisterProfileRequest.addSuggestedVehiclesIndicator = true;
            // Without an account owner, the email, name and address stay empty, and only the
            // account id is filled in.
            if (accountData.accountOwner != null) {
                AccountResponse.AccountOwner accountOwner = accountData.accountOwner;
                silentRegisterProfileRequest.profile.emails[0].emailAddress = StringUtil.nullToEmpty(accountOwner.email);
                AccountResponse.AccountOwner ownerForName = accountData.accountOwner;
                SilentRegisterProfile.Owner owner = silentRegisterProfileRequest.profile.owner;
                owner.firstName = StringUtil.nullToEmpty(ownerForName.fname);
                owner.middleName = StringUtil.nullToEmpty(ownerForName.mname);
                owner.lastName = StringUtil.nullToEmpty(ownerForName.lname);
                if (accountData.accountOwner.address != null) {
                    AccountResponse.AccountOwner ownerForAddress = accountData.accountOwner;
                    SilentRegisterProfile.Address address = silentRegisterProfileRequest.profile.addresses[0];
                    address.addressLine1 = StringUtil.nullToEmpty(ownerForAddress.address.addressLine1);
                    address.addressLine2 = StringUtil.nullToEmpty(ownerForAddress.address.addressLine2);
                    address.postalCode = StringUtil.nullToEmpty(ownerForAddress.address.postalCode);
                    address.cityName = StringUtil.nullToEmpty(ownerForAddress.address.city);
                    address.countrySubdivisionCode = StringUtil.nullToEmpty(ownerForAddress.address.provinceOrStateCode);
                    address.countryCode = StringUtil.nullToEmpty(ownerForAddress.address.countryCode);
                    // The owner's postal code is copied into both the address and the account part
                    // of the profile.
                    silentRegisterProfileRequest.profile.onstarAccount.postalCode = StringUtil.nullToEmpty(accountData.accountOwner.address.postalCode);
                }
            }
            Account account = this.accountManager.getCurrentAccount();
            // With no current account there is no requester, so the profile is built but not sent.
            if (account == null) {
                registrationRequester = null;
            } else {
                Locale locale = LocaleResolver.getLocaleForAccount(account);
                AccountKey accountKey = account.getAccountKey();
                // The requester is keyed by the stored access token for this account key and uses
                // the account's locale.
                registrationRequester = this.requesterFactory.createRequester(this.accountRepository.getAccountInfo(accountKey).accessToken, locale);
            }
            if (registrationRequester != null) {
                // The registration result is only tracked for analytics, through
                // SilentRegistrationHandler$2.
                registrationRequester.register(silentRegisterProfileRequest, new SilentRegistrationHandler$2(this));
            }
        }
        // Runs after every success event, whether or not a request went out; the outcome of the
        // register call does not change it.
        this.preferenceStore.markUpdated();
    }
}
