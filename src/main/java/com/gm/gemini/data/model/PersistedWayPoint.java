package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.Address;
import com.gm.gemini.model.WayPoint;

/**
 * A stored way point of a trip plan. Its address is a row of its own, saved before this one.
 */
@Table(name = "way_point")
public class PersistedWayPoint extends ModelBase implements WayPoint {
    @Column(name = "address")
    public PersistedAddress address;

    public PersistedWayPoint() {
    }

    public PersistedWayPoint(WayPoint wayPoint) {
    }

    @Override
    public Address getAddress() {
        return this.address;
    }
}
