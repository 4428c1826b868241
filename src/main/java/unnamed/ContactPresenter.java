/*
 * Holds an HfcDataFormatter and an AccessibilityAnnouncer for a contact view, and leaves back
 * presses unhandled.
 */
package unnamed;

public final class ContactPresenter implements BackPressHandler
{
    private final AccessibilityAnnouncer stringResolver;
    public ContactView view;
    public final HfcDataFormatter minutesRepo;

    public ContactPresenter(HfcDataFormatter minutesRepo, AccessibilityAnnouncer stringResolver)
    {
        this.minutesRepo = minutesRepo;
        this.stringResolver = stringResolver;
    }

    @Override
    public boolean onBackPressed()
    {
        // Returning false reports the back press as not handled by this presenter.
        return false;
    }

    public interface ContactView
    {
        void showContact(String description, String tag);
    }
}
