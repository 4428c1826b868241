package unnamed;

/**
 * The vehicle-dependent labels of the account screens; the same labels as AppSettings2.
 */
public class AccountSettings extends AppSettings2 {

    public AccountSettings(AccountManager vehicleSource, StringResolver resources, IntentHelper appEnvironment) {
        super(vehicleSource, resources, appEnvironment);
    }
}
