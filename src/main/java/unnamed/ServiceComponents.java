package unnamed;

/**
 * Fills the fields of its targets; the one in use is registered with set(...) by whoever builds
 * it, and get() returns it (null before that).
 */
public interface ServiceComponents {
    void inject(MotReminderBlock motReminderBlock);

    void inject(DriveBeltReminderBlock driveBeltReminderBlock);

    void inject(InspectionReminderBlock inspectionReminderBlock);

    void inject(ServiceRemindersFragment serviceRemindersFragment);

    static ServiceComponents get() {
        return Holder.instance;
    }

    static void set(ServiceComponents injector) {
        Holder.instance = injector;
    }

    final class Holder {
        static ServiceComponents instance;

        private Holder() {
        }
    }
}
