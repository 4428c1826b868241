package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.TraileringChecklistExpandedStep;

/**
 * A stored record of the trailering checklist step a vehicle's user expanded for a hitch type,
 * with the two positions the caller passes for it.
 */
@Table(name = "trailering_checklist_expanded_step")
public class PersistedTraileringChecklistExpandedStep extends ModelBase implements TraileringChecklistExpandedStep {
    @Column(name = "hitch_type")
    private String hitchType;
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "step_position")
    private Integer stepPosition;
    @Column(name = "sub_step_position")
    private Integer subStepPosition;

    public PersistedTraileringChecklistExpandedStep() {
    }

    public PersistedTraileringChecklistExpandedStep(String hitchType, PersistedVehicle vehicle, Integer stepPosition, Integer subStepPosition) {
        this.hitchType = hitchType;
        this.vehicle = vehicle;
        this.stepPosition = stepPosition;
        this.subStepPosition = subStepPosition;
    }

    @Override
    public String getHitchType() {
        return this.hitchType;
    }
}
