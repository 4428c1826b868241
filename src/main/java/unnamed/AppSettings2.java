/*
 * Derives make-dependent text from the current vehicle supplied by the AccountManager. It maps
 * each make to a label string resource and formats messages with that label or with the app name
 * from IntentHelper. With no vehicle, getMake falls back to ONSTAR, and every make without its own
 * case maps to the OnStar label, so label lookups always yield a resource id.
 */
package unnamed;

import com.gm.gemini.model.Make;
import com.gm.gemini.model.Vehicle;

public class AppSettings2 {

    protected final AccountManager vehicleSource;
    protected final StringResolver resources;
    private final IntentHelper appEnvironment;

    public AppSettings2(final AccountManager vehicleSource, final StringResolver resources, final IntentHelper appEnvironment) {
        this.vehicleSource = vehicleSource;
        this.resources = resources;
        this.appEnvironment = appEnvironment;
    }

    public final Make getMake() {
        final Vehicle vehicle = this.vehicleSource.getVehicle();

        if (vehicle != null) {
            // How unknown make text is parsed is decided by Make.makeFromString.
            return Make.makeFromString(vehicle.getMake());
        }

        // A safe default...
        return Make.ONSTAR;
    }

    protected final String getModel() {
        final Vehicle vehicle = this.vehicleSource.getVehicle();

        if (vehicle != null) {
            return vehicle.getModel();
        }

        // Callers must handle null when no vehicle is set.
        return null;
    }

    public final String getFormattedMakeString(final int fmtStringId) {

        final Make make = getMake();

        // The label id is resolved to text before formatting; for example, a BUICK vehicle puts
        // the Buick label text into the format.
        return this.resources.getFormattedStringFromIds(fmtStringId, getMakeLabelResId(make));
    }

    public final String getFormattedAppNameString(final int fmtStringId) {

        return this.resources.getFormattedString(
                fmtStringId,
                this.appEnvironment.getAppName().toString());
    }

    public final int getCurrentMakeLabelResId() {
        return getMakeLabelResId(getMake());
    }

    /**
     * Protected and not final, so a subclass can override this mapping.
     */
    protected int getMakeLabelResId(final Make value) {
        switch (value) {
            case BUICK:
                return R.string.global_label_buick;

            case CHEVROLET:
                return R.string.global_label_chevrolet;

            case CADILLAC:
                return R.string.global_label_cadillac;

            case GMC:
                return R.string.global_label_gmc;
        }

        // ONSTAR, and any make not listed above, reaches this default.
        return R.string.global_label_onstar;
    }

    public final String getMakeLabel(final String value) {

        final Make make = Make.makeFromString(value);
        return this.resources.getString(getMakeLabelResId(make));
    }
}
