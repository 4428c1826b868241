package unnamed;

/**
 * Header of the charge rate screen: its title, or save and cancel while a new rate is picked.
 */
public final class ChargeRatePresenter extends ChargeModePresenter {
    ChargeModeView view;

    public ChargeRatePresenter(ChargingStatusProvider chargingStatus, ChargeSettingsBundle bundle, VehicleCommandSupport requestStatus,
            ChargeRateSettings vehicleState, BoltEvCondition boltEvCondition) {
        super(chargingStatus, bundle, requestStatus, vehicleState, boltEvCondition);
    }

    @Override
    final ChargeModeView getView() {
        return view;
    }
}
