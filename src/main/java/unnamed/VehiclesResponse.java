package unnamed;

import java.util.List;

/**
 * The account's vehicles as the OnStar service lists them, {"vehicles": {"vehicle": [..]}}.
 */
public class VehiclesResponse extends BaseResponse2 {
    public Vehicles vehicles;

    public static class Vehicles {
        public List<VehicleDetail.Vehicle2> vehicle;
    }
}
