package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * A place boundary as the service exchanges it, with the per-vehicle notification settings for
 * it. Travels to MyGMAccountService as an intent extra.
 */
public class BoundaryRequest implements Serializable {
    public String id;
    public String nickname;
    public String address;
    public double latitude;
    public double longitude;
    public double radius;
    public String unitOfMeasure;
    public List<FamilyLinkMetadata> vehicleNotifications;
}
