package unnamed;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * The maintenance (MOS) service: the MOT, inspection and drive belt reminders due for a vehicle
 * at a mileage in a distance unit (MILES or KILOMETERS).
 */
public interface MosReminderService {
    @GET("/mos/v1/vehicles/{vin}/reminders")
    void getReminders(@Path("vin") String vin, @Query("mileage") long mileage, @Query("unit") String unit, Callback<ReminderStatus> callback);
}
