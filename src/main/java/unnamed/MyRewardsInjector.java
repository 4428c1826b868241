package unnamed;

/**
 * Injects the MyRewards screens; EventBusProvider, the MyRewards plugin, builds it when created.
 */
public interface MyRewardsInjector {

    void inject(TermsFragment fragment);

    void inject(OnboardingFragment fragment);

    void inject(ProgressFragment fragment);

    void inject(EnrollProgressFragment fragment);
}
