package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * The notification settings of one vehicle for a place: which contacts are told, and the
 * vehicle they are told about.
 */
public class FamilyLinkMetadata implements Serializable {
    public List<String> contactIds;
    public String vehicleNickname;
    public String vin;
}
