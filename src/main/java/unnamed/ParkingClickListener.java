/*
 * Click handler for the parking card: navigates to the parking route and, only when the vehicle
 * connection reports connected, asks the telematics gate for a location update.
 */
package unnamed;

import android.view.View;

final class ParkingClickListener implements View.OnClickListener {
    private final ParkingComponentFactory parkingCard;

    @Override
    public final void onClick(View view) {
        ParkingComponentFactory card = this.parkingCard;
        card.dependencies.router.navigate("parking/show");
        if(card.vehicleCommandSupport.isConnected()) {
            card.telematicsGate.requestUpdate();
        }
    }

    ParkingClickListener(ParkingComponentFactory parkingCard) {
        this.parkingCard = parkingCard;
    }
}
