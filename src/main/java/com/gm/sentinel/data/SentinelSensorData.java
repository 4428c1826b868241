package com.gm.sentinel.data;

import java.util.List;

/**
 * The sensor readings of one session, serialized to JSON as they are; each reading is an array
 * of values.
 */
public class SentinelSensorData {

    private List<Object[]> ACCELEROMETER;
    private List<Object[]> GYROSCOPE;
    private List<Object[]> LOCATION;
    private List<Object[]> BRAKE;
    private List<Object[]> SPEED;
    private List<Object[]> MOTION;

    public SentinelSensorData(List<Object[]> accelerometer, List<Object[]> gyroscope, List<Object[]> location, List<Object[]> brake, List<Object[]> speed, List<Object[]> motion) {
        this.ACCELEROMETER = accelerometer;
        this.GYROSCOPE = gyroscope;
        this.LOCATION = location;
        this.BRAKE = brake;
        this.SPEED = speed;
        this.MOTION = motion;
    }
}
