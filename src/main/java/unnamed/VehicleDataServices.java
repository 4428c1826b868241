/*
 * Response body that names one vehicle by VIN and lists one status entry for each of its data
 * services. The opt-in and task dates and states are kept as the strings received, without
 * parsing.
 */
package unnamed;

import java.util.List;

/**
 * Response listing the data service statuses of a vehicle.
 */
public class VehicleDataServices {
    public DataServiceList vehicleDataService;

    public static class DataServiceList {
        public String vin;
        public List<DataServiceStatus> dataServiceStatus;
    }

    public static class DataServiceStatus {
        public String serviceCode;
        public String optInStatus;
        public String optInDate;
        public String nextAssessmentDate;
        public String taskSetDate;
        public String taskStatus;
    }
}
