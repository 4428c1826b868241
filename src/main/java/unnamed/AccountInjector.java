package unnamed;

/**
 * Injects the account screens; AccountPlugin builds it when the plugin is created.
 */
public interface AccountInjector {

    void inject(AccountFragment fragment);

    void inject(LegacyPlanInfoFragment fragment);

    void inject(NbmPlanInfoFragment fragment);
}
