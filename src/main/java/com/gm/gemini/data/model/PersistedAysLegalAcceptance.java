/*
 * Maps an account's two AYS legal answers to one ActiveAndroid row in the ays_legal_acceptance
 * table, linked to the account row. A row built with the account constructor starts with both
 * answers false, since boolean fields default to false, and the setters then record each answer on
 * the object.
 */
package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.AysLegalAcceptance;

/**
 * An account's stored AYS legal answers: the dashboard terms and the driver distraction prompt.
 */
@Table(name = "ays_legal_acceptance")
public class PersistedAysLegalAcceptance extends ModelBase implements AysLegalAcceptance {
    @Column(name = "account")
    public PersistedAccount account;
    @Column(name = "ays_dashboard_legal_acceptance")
    private boolean aysDashboardLegalAcceptance;
    @Column(name = "driver_distraction_prompt_acceptance")
    private boolean driverDistractionPromptAcceptance;

    public PersistedAysLegalAcceptance() {
    }

    /**
     * Sets only the account link; both answers keep their false default until a setter is called.
     */
    public PersistedAysLegalAcceptance(PersistedAccount account) {
        this.account = account;
    }

    @Override
    public boolean getAysDashboardLegalAcceptance() {
        return this.aysDashboardLegalAcceptance;
    }

    /**
     * Changes only this object's field; nothing in this class writes the new value to the table.
     */
    public void setAysDashboardLegalAcceptance(boolean aysDashboardLegalAcceptance) {
        this.aysDashboardLegalAcceptance = aysDashboardLegalAcceptance;
    }

    public void setDriverDistractionPromptAcceptance(boolean driverDistractionPromptAcceptance) {
        this.driverDistractionPromptAcceptance = driverDistractionPromptAcceptance;
    }
}
