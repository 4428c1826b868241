/*
 * Collects accelerometer, gyroscope, linear-acceleration, orientation and pressure readings, plus
 * GPS fixes, into a shared data buffer and compares acceleration against configured thresholds.
 * Thresholds are read from preferences as JSON and fall back to the controller's defaults. The
 * first crossing flags the session, records an event and starts a ten-second timer. When the timer
 * finishes, it sends the session once, then the first buffered event and the recent summaries, and
 * resets the buffer. requestInFlight blocks new events until then, and stop tears everything down.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.gm.sentinel.sdk.models.SentinelData;
import com.gm.sentinel.sdk.models.SentinelEvent;
import com.gm.sentinel.sdk.models.SentinelRequestWrapper;
import com.gm.sentinel.sdk.models.SentinelSession;
import com.gm.sentinel.sdk.models.SentinelThreshold;

import com.google.gson.Gson;
import java.util.Collections;
import java.util.List;

public final class SentinelMonitor implements SensorEventListener, LocationListener, SentinelCallback {

    public final SentinelRequestManager sender;
    public final SentinelController controller;
    public final SentinelDataBuffer sensorData;
    private List<SentinelThreshold> thresholds;
    public final LocationManager locationManager;
    public final SensorManager sensorManager;
    protected CountDownTimer eventTimer;
    /**
     * True from a threshold crossing until the event timer finishes; crossings in between add no
     * events.
     */
    public boolean requestInFlight = false;
    /**
     * Set once the session has been sent, so later timer runs on this monitor send only the event
     * and the summaries.
     */
    public boolean requestSent = false;

    public SentinelMonitor(Context context, SentinelRequestManager sender, SentinelDataBuffer sensorData, SentinelController controller) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.sender = sender;
        this.sensorData = sensorData;
        this.controller = controller;
        String thresholdsJson = controller.preferences.getString("SENTINEL_THRESHOLD_KEY", "");
        this.thresholds = new Gson().fromJson(thresholdsJson, new TypeHolder<List<SentinelThreshold>>() {}.getType());
        // A stored value that parses to null selects the default thresholds.
        if (this.thresholds == null) {
            this.thresholds = SentinelController.defaultThresholds();
        }
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long timestamp = System.currentTimeMillis();
        // Each reading is an Object array of axis values floored to two decimals plus a wall-clock
        // timestamp. Each event matches at most one of these sensor-type checks.
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            this.sensorData.gyroscopeReadings.add(new Object[]{roundToHundredths(event.values[0]), roundToHundredths(event.values[1]), roundToHundredths(event.values[2]), timestamp});
        }

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Total acceleration divided by 9.8 m/s² gives g-force: axes (0, 0, 19.6) give 2.0.
            double gForce = magnitude(event.values[0], event.values[1], event.values[2]) / 9.8;
            double x = roundToHundredths(event.values[0]);
            double y = roundToHundredths(event.values[1]);
            double z = roundToHundredths(event.values[2]);
            // Summarize and clear the buffers once any of them grows too large.
            if (this.sensorData.accelerometerReadings.size() > 2000 || this.sensorData.locationReadings.size() > 2000
                    || this.sensorData.motionReadings.size() > 2000 || this.sensorData.gyroscopeReadings.size() > 2000
                    || this.sensorData.brakeReadings.size() > 2000) {
                this.sensorData.flushSummary();
            }
            this.sensorData.accelerometerReadings.add(new Object[]{x, y, z, gForce, timestamp});
        }

        if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
            double gForce = magnitude(event.values[0], event.values[1], event.values[2]) / 9.8;
            // Linear-acceleration readings go into locationReadings with g-force at index 3, where
            // the threshold loop reads it.
            this.sensorData.locationReadings.add(new Object[]{roundToHundredths(event.values[0]), roundToHundredths(event.values[1]), roundToHundredths(event.values[2]), gForce, timestamp});
        }

        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            this.sensorData.motionReadings.add(new Object[]{roundToHundredths(event.values[0]), timestamp});
        }

        if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
            this.sensorData.brakeReadings.add(new Object[]{roundToHundredths(event.values[0]), timestamp});
        }

        // Only the buffer just appended to is checked, through its last entry's g-force at index
        // 3. The first threshold whose nonzero limit the value exceeds wins, and a zero limit
        // disables that check.
        int sensorType = event.sensor.getType();
        SentinelThreshold smoking = null;
        for (SentinelThreshold threshold : thresholds) {
            if (sensorType == Sensor.TYPE_ACCELEROMETER && threshold.getAccelerometer() != 0) {
                // getLast returns the reading appended above for this same event.
                double value = (double) sensorData.accelerometerReadings.getLast()[3];
                if (value > threshold.getAccelerometer()) {
                    smoking = threshold;
                    break;
                }
            }
            if (sensorType == Sensor.TYPE_LINEAR_ACCELERATION && threshold.getLinearAcceleration() != 0) {
                double value = (double) sensorData.locationReadings.getLast()[3];
                if (value > threshold.getLinearAcceleration()) {
                    smoking = threshold;
                    break;
                }
            }
        }

        // Allows one event per timer window; later crossings are ignored while requestInFlight is
        // true.
        if (smoking != null && !this.requestInFlight) {
            this.requestInFlight = true;

            sensorData.session.setEVENT_OCCRD_FLG(true);
            long eventTime = System.currentTimeMillis();
            SentinelEvent sentinelEvent = new SentinelEvent();
            sentinelEvent.setEVENT_TYPE_CD(smoking.getName());
            sentinelEvent.setEVENT_OCCURS_TIMSTM(eventTime);
            sentinelEvent.setDEVICE_SESSION_ID(sensorData.session.getDEVICE_SESSION_ID());
            sentinelEvent.setPARTITION_DATE(PartitionDates.toPartitionDate(eventTime));
            sensorData.events.add(sentinelEvent);

            // The timer is built once and restarted for each new event. It runs 10000 ms in 1000
            // ms ticks, and the ticks do nothing.
            if (this.eventTimer == null) {
                this.eventTimer = new CountDownTimer(10000L, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        requestInFlight = false;
                        SentinelSession session = sensorData.session;
                        // Only the first buffered event is sent, copied field by field into a new
                        // SentinelEvent.
                        SentinelEvent event = sensorData.events.get(0);
                        if (!requestSent) {
                            sender.sendRequest(new SentinelRequestWrapper(Collections.singletonList(session), true), SentinelMonitor.this);
                            requestSent = true;
                        }
                        if (event != null) {
                            sender.sendRequest(new SentinelRequestWrapper(Collections.singletonList(new SentinelEvent(event.getEVENT_OCCURS_TIMSTM(), event.getEVENT_TYPE_CD(), event.getDEVICE_SESSION_ID(), event.getPARTITION_DATE()))), SentinelMonitor.this);
                        }

                        // flushSummary runs before recentSummaries is read. Each entry is then
                        // sent as its own request, tagged with the session id and partition date.
                        sensorData.flushSummary();
                        for (String summary : sensorData.recentSummaries) {
                            sender.sendRequest(new SentinelRequestWrapper(new SentinelData(summary, session.getDEVICE_SESSION_ID(), session.getPARTITION_DATE())), SentinelMonitor.this);
                        }

                        // The shared buffer is reset only after all requests for this window have
                        // been issued.
                        sensorData.reset();
                    }
                };
            }

            eventTimer.start();
        }
    }

    /**
     * The timer is cancelled before the buffer is reset and the session dropped, so a pending
     * finish does not read a buffer that is being torn down.
     */
    public void stop() {
        if (eventTimer != null) {
            eventTimer.cancel();
        }
        locationManager.removeUpdates(this);
        sensorManager.unregisterListener(this);
        sensorData.reset();
        sensorData.session = null;
    }

    private static double magnitude(double x, double y, double z) {
        return Math.sqrt((x * x) + (y * y) + (z * z));
    }

    /**
     * Floors rather than rounds, so negative values move away from zero: 1.239 gives 1.23 and
     * -1.231 gives -1.24.
     */
    private static double roundToHundredths(double argument) {
        return Math.floor(argument * 100) / 100;
    }

    /* GPS */

    @Override
    public void onLocationChanged(Location location) {
        // A fix outside every region sets the controller's monitoring flag and stops all
        // collection. Only fixes inside a region are stored, as latitude, longitude, speed and fix
        // time.
        if (!RestrictedRegions.isInRestrictedRegion(location)) {
            controller.setMonitoring(true);
            stop();
            return;
        }
        double speed = location.getSpeed();
        sensorData.speedReadings.add(new Object[]{location.getLatitude(), location.getLongitude(), speed, location.getTime()});
    }
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}
    @Override
    public void onProviderEnabled(String provider) {}
    @Override
    public void onProviderDisabled(String provider) {}

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onRegistered() {
    }
}
