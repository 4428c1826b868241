/*
 * Creates info block views lazily and caches them, so each getter returns the same instance on
 * every call after the first. Five blocks have such getters, and all of them are built with the
 * one context given to the constructor. The public fields for the fuel, battery range, battery
 * fuel range, charge settings and efficiency blocks are never assigned by this class.
 */
package unnamed;

import android.content.Context;

public final class InfoBlockFactory {
    public FuelLevelInfoBlock fuelLevelInfoBlock;
    public BatteryRangeInfoBlock batteryRangeInfoBlock;
    public BatteryFuelRangeInfoBlock batteryFuelRangeInfoBlock;
    public ChargeSettingsInfoBlock chargeSettingsInfoBlock;
    public EfficiencyInfoBlock efficiencyInfoBlock;
    private ChargeStatusInfoBlock chargeStatusInfoBlock;
    private TirePressureInfoBlock tirePressureInfoBlock;
    private OilLifeInfoBlock oilLifeInfoBlock;
    private ChargeModeTabbedInfoBlock chargeModeInfoBlock;
    private OdometerInfoBlock odometerInfoBlock;
    public final Context context;

    public InfoBlockFactory(Context context) {
        this.context = context;
    }

    public final ChargeStatusInfoBlock getChargeStatusInfoBlock() {
        // The block is created on the first call only; later calls return the cached instance.
        if (this.chargeStatusInfoBlock == null) {
            this.chargeStatusInfoBlock = new ChargeStatusInfoBlock(this.context);
        }
        return this.chargeStatusInfoBlock;
    }

    public final TirePressureInfoBlock getTirePressureInfoBlock() {
        if (this.tirePressureInfoBlock == null) {
            this.tirePressureInfoBlock = new TirePressureInfoBlock(this.context);
        }
        return this.tirePressureInfoBlock;
    }

    public final OilLifeInfoBlock getOilLifeInfoBlock() {
        if (this.oilLifeInfoBlock == null) {
            this.oilLifeInfoBlock = new OilLifeInfoBlock(this.context);
        }
        return this.oilLifeInfoBlock;
    }

    /**
     * The cached block is a ChargeModeTabbedInfoBlock and is returned as a
     * ChargeModeInfoBlockView.
     */
    public final ChargeModeInfoBlockView getChargeModeInfoBlock() {
        if (this.chargeModeInfoBlock == null) {
            this.chargeModeInfoBlock = new ChargeModeTabbedInfoBlock(this.context);
        }
        return this.chargeModeInfoBlock;
    }

    public final OdometerInfoBlock getOdometerInfoBlock() {
        if (this.odometerInfoBlock == null) {
            this.odometerInfoBlock = new OdometerInfoBlock(this.context);
        }
        return this.odometerInfoBlock;
    }
}
