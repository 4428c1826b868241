package unnamed;

import com.gm.plugin.parking.ui.fullscreen.buttons.ParkingButtonsContainer;

/**
 * Graph of the parking plugin, built when its dashboard card is created.
 */
public interface ParkingComponent {
    void inject(ParkingComponentFactory parkingCard);
    void inject(ParkingFragment fragment);
    void inject(ParkingButtonsContainer container);
}
