package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.gm.gemini.model.EndPoint;
import com.gm.gemini.model.TripPlan;
import com.gm.gemini.model.TripPlanRoute;
import com.gm.gemini.model.WayPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A stored trip plan of a vehicle. The start and end points are rows of their own; routes point
 * back to the plan. Way points are not linked to a plan row, so the plan lists the way points it
 * was built from, and none once read back from the database.
 */
@Table(name = "trip_plan")
public class PersistedTripPlan extends ModelBase implements TripPlan {
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "start_point")
    public PersistedStartPoint startPoint;
    @Column(name = "end_point")
    public PersistedEndPoint endPoint;
    private final List<WayPoint> wayPoints = new ArrayList<>();

    public PersistedTripPlan() {
    }

    public PersistedTripPlan(TripPlan tripPlan) {
        if (tripPlan.getWayPoints() != null) {
            this.wayPoints.addAll(tripPlan.getWayPoints());
        }
    }

    @Override
    public EndPoint getStartPoint() {
        return this.startPoint;
    }

    @Override
    public EndPoint getEndPoint() {
        return this.endPoint;
    }

    @Override
    public List<? extends WayPoint> getWayPoints() {
        return this.wayPoints;
    }

    /** The routes saved for this plan; none before the plan is saved. */
    @Override
    public List<? extends TripPlanRoute> getTripPlanRouteList() {
        if (getId() == null) {
            return Collections.emptyList();
        }
        return new Select().from(PersistedTripPlanRoute.class).where("trip_plan = ?", getId()).execute();
    }
}
