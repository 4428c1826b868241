/*
 * Mutable record of the ownership answer, whether it was sent, a long timestamp and the protected
 * VIN, each with a getter and a setter.
 */
package com.gm.gemini.model;

/**
 * The user's answer to the vehicle ownership confirmation.
 */
public interface VehicleOwnershipResponse {

    String getOwnershipConfirmationResponse();

    void setOwnershipConfirmationResponse(String response);

    boolean isSentToBackOffice();

    void setIsSentToBackOffice(boolean isSentToBackOffice);

    long getTimestamp();

    void setTimestamp(long timestamp);

    String getVinProtected();

    void setVinProtected(String vinProtected);
}
