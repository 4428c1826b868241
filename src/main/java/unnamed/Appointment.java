package unnamed;

/**
 * A service appointment at a dealership, as the appointment screens show it.
 */
public interface Appointment {

    /** The booked services, one per line. */
    String getServices();

    String getConfirmationCode();

    String getVehicleDescription();

    String getFullAddress();

    String getVin();

    String getDealerBac();

    String getDealershipName();

    String getCityStatePostalCode();

    String getPhoneNumber();

    String getAddressLine();

    String getRecordLocator();

    String getFormattedDateTime();

    double getLongitude();

    double getLatitude();
}
