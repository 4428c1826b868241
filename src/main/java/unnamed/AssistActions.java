package unnamed;

/**
 * Callbacks an info block uses to report which assistance button was pressed; AssistFragment
 * implements them.
 */
public interface AssistActions
{
    void onBrandCallClicked();

    void onOnStarCallClicked();

    void onOnStarPhoneClicked();

    void onRequestAssistanceClicked();

    void onRoadsideCallClicked();
}
