/*
 * Declares one Retrofit route that looks up a vehicle's maintenance menu, delivered to a callback.
 */
package com.gm.gmoc.step_maintenance;

import com.gm.gmoc.step_maintenance.model.MenuLookupResponseFriendly;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface StepMaintenanceService {
    /**
     * Mileage is sent as text, while pageSize and includeAll go into the query string as their
     * plain values.
     */
    @GET("/stepmaintenance/vehicles/{vin}/menu")
    void menuLookup(@Path("vin") String vin, @Query("mileage") String mileage, @Query("locale") String locale,
            @Query("pageSize") int pageSize, @Query("drivingCondition") String drivingCondition, @Query("includeAll") boolean includeAll,
            Callback<MenuLookupResponseFriendly> callback);
}
