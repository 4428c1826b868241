package unnamed;

/**
 * Presenter of the energy assistant quick view; the page itself runs in the shared web view.
 */
public final class EnergyAssistantPresenter {

    /**
     * The view the presenter drives.
     */
    public interface EnergyAssistantViewContract {
    }

    public final EnergyAssistantViewContract view;

    public EnergyAssistantPresenter(EnergyAssistantViewContract view) {
        this.view = view;
    }
}
