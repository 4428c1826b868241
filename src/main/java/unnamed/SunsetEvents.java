package unnamed;

/**
 * Events that ask for the brand sunset dialog.
 */
public final class SunsetEvents {

    private SunsetEvents() {
    }

    public static class ShowRequest {
    }

    public static class ReminderRequest {
    }
}
