package unnamed;

/**
 * Presenter of the header of the garage's add-vehicle flow.
 */
public class FlowHeaderPresenter {
    final Navigator router;
    final PreferenceStore omnibusPreferences;

    public FlowHeaderPresenter(Navigator router, PreferenceStore omnibusPreferences) {
        this.router = router;
        this.omnibusPreferences = omnibusPreferences;
    }
}
