package unnamed;

/**
 * The vehicle status component as the tire pressure block uses it: it hands out the controller
 * that fills the tire pressure view, one for a vehicle reference and one for plain diagnostics.
 */
public interface ControllerComponent {

    /**
     * Fills a tire pressure view with the pressures it knows.
     */
    interface TirePressureController {
        void attach(TirePressurePresenter.TirePressureView view);
    }

    /** The controller used when the status has a vehicle reference. */
    TirePressureController getPrimary();

    /** The controller used without a vehicle reference. */
    TirePressureController getSecondary();
}
