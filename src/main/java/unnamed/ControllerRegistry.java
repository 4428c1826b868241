package unnamed;

/**
 * The vehicle status plugin. Its screens and info blocks get their presenters through the
 * injector getInstance returns, which the vehicle status component sets when it is built.
 */
public final class ControllerRegistry extends BaseCardPlugin {
    static Injector instance;

    /**
     * Fills the presenter of each vehicle status screen and info block.
     */
    public interface Injector extends ControllerComponent {
        void inject(ChargeSettingsFragment fragment);

        void inject(ChargeStatusInfoBlock infoBlock);

        void register(BatteryRangeInfoBlock infoBlock);

        void register(EfficiencyInfoBlock infoBlock);

        void register(VehicleStatusFragment fragment);

        void register(BatteryFuelRangeInfoBlock infoBlock);

        void register(TirePressureInfoBlock infoBlock);

        void register(ChargeModeFragment fragment);
    }

    /**
     * Null until the vehicle status component exists.
     */
    public static Injector getInstance() {
        return instance;
    }

    @Override
    protected final void initializeSupportedRoutes() {
    }
}
