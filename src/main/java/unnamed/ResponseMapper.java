package unnamed;

import com.gm.gemini.model.CommandCompletionTime;
import com.gm.gemini.model.DayOfWeek;
import com.gm.gemini.model.DepartureTimeElement;
import com.gm.gemini.model.EmergencyContact;
import com.gm.gemini.model.FamilyLinkContact;
import com.gm.gemini.model.FamilyLinkContactModel;
import com.gm.gemini.model.FamilyLinkNotification;
import com.gm.gemini.model.FamilyLinkPlace;
import com.gm.plugin.family_link.data.FamilyLinkPlaceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between the objects the account and vehicle services exchange and the app's models.
 * A null input gives null.
 */
public final class ResponseMapper {

    private ResponseMapper() {
    }

    public static FamilyLinkPlace toBoundary(BoundaryRequest boundary) {
        if (boundary == null) {
            return null;
        }
        return new FamilyLinkPlaceModel(boundary.id, boundary.nickname, boundary.address, boundary.latitude,
                boundary.longitude, boundary.radius, boundary.unitOfMeasure);
    }

    /** The place as the service takes it; it carries no vehicle notifications. */
    public static BoundaryRequest toPlaceRequest(FamilyLinkPlace place) {
        if (place == null) {
            return null;
        }
        BoundaryRequest request = new BoundaryRequest();
        request.id = place.getUid();
        request.nickname = place.getNickname();
        request.address = place.getAddress();
        request.latitude = place.getLatitude();
        request.longitude = place.getLongitude();
        request.radius = place.getRadius();
        request.unitOfMeasure = place.getUnitOfMeasure();
        return request;
    }

    public static FamilyLinkContact toVehicleLocateContact(VehicleLocateContactRequest contact) {
        if (contact == null) {
            return null;
        }
        return new FamilyLinkContactModel(contact.id, contact.fullName, contact.phoneNumber, contact.status);
    }

    /** locale is a language tag such as "en-US". */
    public static VehicleLocateContactRequest toContactRequest(FamilyLinkContact contact, String locale, String countryCode) {
        if (contact == null) {
            return null;
        }
        VehicleLocateContactRequest request = new VehicleLocateContactRequest();
        request.id = contact.getUid();
        request.fullName = contact.getFullName();
        request.phoneNumber = contact.getPhoneNumber();
        request.status = contact.getStatus();
        request.locale = locale;
        request.countryCode = countryCode;
        return request;
    }

    /** The stored notification of a place: its types are the ids of the contacts notified. */
    public static FamilyLinkNotification toVehicleNotification(FamilyLinkMetadata metadata) {
        if (metadata == null) {
            return null;
        }
        final List<String> types = metadata.contactIds == null ? new ArrayList<String>() : new ArrayList<>(metadata.contactIds);
        return new FamilyLinkNotification() {
            @Override
            public List<String> getNotificationTypes() {
                return types;
            }
        };
    }

    /** The notification settings as the service takes them: a copy of the metadata. */
    public static FamilyLinkMetadata toNotificationRequest(FamilyLinkMetadata metadata) {
        if (metadata == null) {
            return null;
        }
        FamilyLinkMetadata request = new FamilyLinkMetadata();
        request.contactIds = metadata.contactIds == null ? null : new ArrayList<>(metadata.contactIds);
        request.vehicleNickname = metadata.vehicleNickname;
        request.vin = metadata.vin;
        return request;
    }

    /** One day of a departure schedule, from the given channel (such as "PAPI"). */
    public static DepartureTimeElement toDepartureSchedule(DayOfWeek dayOfWeek, String time, String channel) {
        return new DepartureSchedule(dayOfWeek, time, channel);
    }

    /**
     * When a command completed, and how long after its request; the command's type is not known
     * here, so the record has none.
     */
    public static CommandCompletionTime toCommandCompletionTime(long completionTime, long requestTime) {
        return new CompletionTime(completionTime, completionTime - requestTime);
    }

    static final class DepartureSchedule implements DepartureTimeElement {
        private final DayOfWeek dayOfWeek;
        private final String time;
        final String channel;

        DepartureSchedule(DayOfWeek dayOfWeek, String time, String channel) {
            this.dayOfWeek = dayOfWeek;
            this.time = time;
            this.channel = channel;
        }

        @Override
        public DayOfWeek getDayOfWeek() {
            return dayOfWeek;
        }

        @Override
        public String getTime() {
            return time;
        }
    }

    static final class CompletionTime implements CommandCompletionTime {
        private final long completionTime;
        /** Milliseconds from the request to the completion. */
        final long duration;

        CompletionTime(long completionTime, long duration) {
            this.completionTime = completionTime;
            this.duration = duration;
        }

        @Override
        public String getRequestType() {
            return null;
        }

        @Override
        public Long getCreated() {
            return completionTime;
        }
    }

    /** The emergency contact of the account owner in an account response. */
    public static final class EmergencyContactAdapter implements EmergencyContact {
        final AccountResponse.EmergencyContact contact;

        public EmergencyContactAdapter(AccountResponse response) {
            this.contact = response.account.accountOwner.emergencyContact;
        }

        @Override
        public String getFirstName() {
            return contact.fname;
        }

        @Override
        public String getLastName() {
            return contact.lname;
        }

        @Override
        public String getPhone() {
            return contact.phone;
        }
    }
}
