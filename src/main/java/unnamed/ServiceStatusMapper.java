/*
 * Wraps each data service status of a command answer, together with the vehicle's VIN, in a
 * read-only view that the store can save. The view keeps a reference to the answer's status and
 * reads its fields on each getter call instead of copying them.
 */
package unnamed;

import com.gm.gemini.model.VehicleDataServiceStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns the data service statuses of a command answer into the statuses the store saves.
 */
public final class ServiceStatusMapper {
    private ServiceStatusMapper() {
    }

    /** Each status is tagged with vin; a null list gives an empty one. */
    public static List<VehicleDataServiceStatus> map(String vin, List<CommandEnvelope.DataServiceStatus> statuses) {
        if (statuses == null) {
            return Collections.emptyList();
        }
        // Sized to the input so the list never has to grow. An empty input gives an empty but
        // mutable list, while a null input gives the immutable empty list.
        List<VehicleDataServiceStatus> mapped = new ArrayList<>(statuses.size());
        for (CommandEnvelope.DataServiceStatus status : statuses) {
            // Null elements are not filtered out: a null status is wrapped as is, and only getVin,
            // getCreated and getUpdated can be called on it without failing.
            mapped.add(new MappedStatus(vin, status));
        }
        return mapped;
    }

    private static final class MappedStatus implements VehicleDataServiceStatus {
        private final String vin;
        private final CommandEnvelope.DataServiceStatus status;

        MappedStatus(String vin, CommandEnvelope.DataServiceStatus status) {
            this.vin = vin;
            this.status = status;
        }

        @Override
        public String getVin() {
            return vin;
        }

        @Override
        public String getServiceCode() {
            return status.serviceCode;
        }

        @Override
        public String getOptInStatus() {
            return status.optInStatus;
        }

        @Override
        public String getOptInDate() {
            return status.optInDate;
        }

        @Override
        public String getNextAssessmentDate() {
            return status.nextAssessmentDate;
        }

        @Override
        public String getTaskSetDate() {
            return status.taskSetDate;
        }

        @Override
        public String getTaskStatus() {
            return status.taskStatus;
        }

        /**
         * The command answer carries no store timestamps, so both created and updated are null for
         * every mapped status.
         */
        @Override
        public Long getCreated() {
            return null;
        }

        @Override
        public Long getUpdated() {
            return null;
        }
    }
}
