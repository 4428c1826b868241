package unnamed;

import java.util.List;

import javax.inject.Inject;

/**
 * Garage screen actions. The garage click listeners act through the injected presenter.
 */
public class GarageActions {
    @Inject
    GaragePresenter presenter;

    /**
     * The vehicle options offered in a choice dialog, in dialog order.
     */
    static final class OptionItems {
        private final List<VehicleOption> options;

        OptionItems(List<VehicleOption> options) {
            this.options = options;
        }

        final VehicleOption getItem(int position) {
            return this.options.get(position);
        }
    }
}
