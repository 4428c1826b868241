package unnamed;

/**
 * A Smart Driver answer of the vehicle data service: the day, month, period or trip data of one
 * vehicle, read from JSON by Gson.
 */
public class SmartDriverData extends BaseResponse2 {
}
