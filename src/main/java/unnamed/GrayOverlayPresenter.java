/*
 * Decides whether the gray overlay covers the charge settings screen. It rechecks on each
 * feature-flag event and whenever the fragment resumes. The fragment sets view before either can
 * happen.
 */
package unnamed;

public final class GrayOverlayPresenter {

    private final ChargeRateSettings vehicleState;
    private final BoltEvCondition chargeStatus;
    private final VehicleCommandSupport requestStatus;

    final SetGuard bus;
    OverlayView view;

    public GrayOverlayPresenter(SetGuard bus, ChargeRateSettings vehicleState,
                                BoltEvCondition chargeStatus, VehicleCommandSupport requestStatus) {
        this.bus = bus;
        this.vehicleState = vehicleState;
        this.chargeStatus = chargeStatus;
        this.requestStatus = requestStatus;
    }

    public void onEventMainThread(BooleanFlag flag) {
        updateOverlayVisibility();
    }

    void updateOverlayVisibility() {
        // The overlay shows only when the EV condition holds, the command-support condition fails
        // and commands are not allowed; if any one of these changes, it is hidden.
        boolean showOverlay = chargeStatus.isMet() && !requestStatus.isMet() && !vehicleState.isCommandAllowed();

        if (showOverlay) {
            view.showOverlay();
        } else {
            view.hideOverlay();
        }
    }

    public interface OverlayView extends BaseView2 {
    }

}
