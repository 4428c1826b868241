package unnamed;

/**
 * Dashboard events: a change to the dashboard, and the refresh it triggers, both carrying the
 * same payload.
 */
public final class DashboardEvents {

    private DashboardEvents() {
    }

    public static class Changed {
        public final Object payload;

        public Changed(Object payload) {
            this.payload = payload;
        }
    }

    public static class Refresh {
        public final Object payload;

        public Refresh(Object payload) {
            this.payload = payload;
        }
    }
}
