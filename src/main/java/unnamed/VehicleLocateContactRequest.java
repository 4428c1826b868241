package unnamed;

import java.io.Serializable;

/**
 * A vehicle locate contact as the service exchanges it. Travels to MyGMAccountService as an
 * intent extra.
 */
public class VehicleLocateContactRequest implements Serializable {
    public String id;
    public String fullName;
    public String phoneNumber;
    public String status;
    /** A language tag such as "en-US". */
    public String locale;
    public String countryCode;
}
