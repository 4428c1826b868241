package unnamed;

/**
 * The main activity as seen by its fragments.
 */
public interface MainActivityHost {
    Navigator getNavigator();

    void goBack();

    FlowController getFlowController();

    /** Controls the flow of screens the activity is running. */
    interface FlowController {
        void close();
    }
}
