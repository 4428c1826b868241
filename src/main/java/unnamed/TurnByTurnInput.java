package unnamed;

import com.gm.onstar.sdk.request.DestinationType;

import java.io.Serializable;

/**
 * Destination of a turn-by-turn route: the address of DestinationAddress plus its remaining parts,
 * the coordinates and the kind of destination.
 */
public class TurnByTurnInput extends DestinationAddress implements Serializable {
    public double lat;
    public double lng;
    public DestinationType destinationType;
    public String streetNo;
    public String streetPrefix;
    public String streetType;
    public String streetSuffix;
    public String county;
    public String state;
    public String province;
    public String country;
    public String zipCode;
    public String crossStreet;
}
