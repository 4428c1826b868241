package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Marks that welcome lighting was set up for an account and vehicle pair, both given by row id.
 */
@Table(name = "welcome_lighting")
public class PersistedWelcomeLighting extends ModelBase {
    @Column(name = "accountId")
    private Long accountId;
    @Column(name = "vehicleId")
    private Long vehicleId;

    public PersistedWelcomeLighting() {
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }
}
