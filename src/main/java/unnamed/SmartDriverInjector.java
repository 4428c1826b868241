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
