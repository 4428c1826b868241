package unnamed;

import java.io.Serializable;

/**
 * Street and city of a destination sent to the vehicle; subclasses add the other parts.
 */
public class DestinationAddress implements Serializable {
    public String street;
    public String city;
}
