package com.gm.gmoc.profile.client.model;

/**
 * Request that registers a profile without user interaction.
 */
public class SilentRegisterProfileRequest {

    public SilentRegisterProfile profile;
    public boolean addSuggestedVehiclesIndicator;
}
