/*
 * Threshold entry of the kind listed by getThreshold. The constructor sets only linearAcceleration
 * and name, so such objects keep accelerometer at 0.0 and id at 0 until setId; accelerometer has
 * no setter.
 */
package com.gm.sentinel.sdk.models;

public class SentinelThreshold {

    private double linearAcceleration;
    private double accelerometer;
    private String name;
    private  int id;

    public SentinelThreshold(double linearAcceleration, String name) {
        this.linearAcceleration = linearAcceleration;
        this.name = name;
    }

    public double getLinearAcceleration() {
        return linearAcceleration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAccelerometer() {
        return accelerometer;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
