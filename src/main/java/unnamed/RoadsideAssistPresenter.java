/*
 * Click handler for the roadside block's buttons: AssistFragment adds up to two button IDs chosen
 * by eligibility, and each click is sent to the listener by comparing the ID.
 */
package unnamed;

public final class RoadsideAssistPresenter
    implements InfoBlockButtonIndexListener
{
    public static interface RoadsideAssistListener
    {

        public abstract void onCallClicked();

        public abstract void onRequestClicked();
    }


    /**
     * Both button IDs are string resource IDs, matched against the index passed to
     * infoBlockButtonClicked.
     */
    static final int CALL_BUTTON_ID = R.string.global_label_call_advisor;
    static final int REQUEST_BUTTON_ID = R.string.assistance_roadside_button_request_assistance;
    final AssistEligibility eligibility;
    public RoadsideAssistListener listener;

    public RoadsideAssistPresenter(AssistEligibility assisteligibility)
    {
        eligibility = assisteligibility;
    }

    @Override
    public final void infoBlockButtonClicked(int i)
    {
        // An ID matching neither does nothing; the listener must be set before a matching click.
        if (i == CALL_BUTTON_ID)
        {
            listener.onCallClicked();
            return;
        }
        if (i == REQUEST_BUTTON_ID)
        {
            listener.onRequestClicked();
            return;
        }
    }
}
