package unnamed;

/**
 * Puts the vehicle's image on its listener.
 */
public class VehicleImageController {

    /**
     * A view that shows the vehicle's image.
     */
    public interface VehicleImageListener {
        void setImageResource(int imageRes);

        void setImageAlpha(int alpha);
    }

    public VehicleImageListener listener;
}
