package com.gm.onstar.sdk.request;

/**
 * Body of a request that changes details of a vehicle; only the details set are sent.
 */
public class UpdateVehicleDetailRequest {
    public Vehicle vehicle;

    /**
     * The details to change; a detail left null stays as it is.
     */
    public static class Vehicle {
        public String nickname;

        /**
         * True when no detail is set, so there is nothing to send.
         */
        public boolean isEmpty() {
            return this.nickname == null;
        }
    }

    /**
     * Thrown for an update that sets no detail.
     */
    public static class EmptyVehicleException extends IllegalArgumentException {

        public EmptyVehicleException() {
            super("The vehicle update sets no detail");
        }
    }
}
