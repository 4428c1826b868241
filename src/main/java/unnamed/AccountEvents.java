/*
 * Event classes posted after account calls: the enrollment and notification settings events carry
 * no data, while the vehicle list success carries the entries and the failure carries the error
 * response.
 */
package unnamed;

import java.util.List;

/**
 * Events posted when the account service has answered a request.
 */
public final class AccountEvents {

    private AccountEvents() {
    }

    public static class EnrollSuccess {
    }

    public static class EnrollFailure {
    }

    public static class NotificationSettingsUpdated {
    }

    public static class NotificationSettingsFailed {
    }

    public static class GetVehiclesSuccess {
        public final List<VehicleDetail.Vehicle2> entries;

        public GetVehiclesSuccess(List<VehicleDetail.Vehicle2> entries) {
            this.entries = entries;
        }
    }

    public static class GetVehiclesFailure {
        public final ErrorResponse response;

        public GetVehiclesFailure(ErrorResponse response) {
            this.response = response;
        }
    }
}
