package unnamed;

/**
 * What the appointment detail screen shows of an appointment and needs to change, cancel or
 * navigate to it.
 */
public interface AppointmentDetail {
    String getAppointmentId();

    String getDealershipId();

    String getDealershipName();

    String getVin();

    String getPhoneNumber();

    String getVehicleDescription();

    String getAddressLine();

    String getCityStateZip();

    String getFullAddress();

    String getFormattedDateTime();

    String getReason();

    String getRecordLocator();

    String getConfirmationCode();

    double getLatitude();

    double getLongitude();
}
