package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A history row of something sent to a vehicle, stamped with the time it was sent in
 * milliseconds.
 */
@Table(name = "recently_sent_history")
public class PersistedRecentlySentHistory extends ModelBase {
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "timestamp")
    public Long timestamp;

    public PersistedRecentlySentHistory() {
    }
}
