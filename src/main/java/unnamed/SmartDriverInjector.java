package unnamed;

/**
 * Fills the fields of its targets; the one in use is registered with set(...) by whoever builds
 * it, and getComponent() returns it (null before that).
 */
public interface SmartDriverInjector {
    void inject(RoutePopup routePopup);

    void inject(InsuranceProviderView insuranceProviderView);

    void inject(MonthPickerView monthPickerView);

    void inject(CalendarWeekView calendarWeekView);

    void inject(SmartDriverFragment fragment);

    void inject(DrivingActivityFragment fragment);

    void inject(SmartDriverTermsFragment fragment);

    void inject(EnrollmentSettingsFragment fragment);

    void inject(SmartDriverUnenrollFragment fragment);

    void inject(UbiUnenrollFragment fragment);

    void inject(DrivingTipsFragment fragment);

    void inject(ProgramOverviewFragment fragment);

    void inject(MonthlyReportFragment fragment);

    void inject(DiscountsEarnedFragment fragment);

    void inject(IdeTermsFragment fragment);

    void inject(TripDetailsFragment fragment);

    static SmartDriverInjector getComponent() {
        return Holder.instance;
    }

    static void set(SmartDriverInjector injector) {
        Holder.instance = injector;
    }

    final class Holder {
        static SmartDriverInjector instance;

        private Holder() {
        }
    }
}
