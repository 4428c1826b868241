/*
 * In-memory store for sensor readings, events and a short rolling list of JSON summaries. Readings
 * accumulate in six linked lists. flushSummary serializes them with Gson into one summary, clears
 * them and trims the summary list. reset empties readings, summaries and events but leaves the
 * session and the dirty flag untouched.
 */
package unnamed;

import com.gm.sentinel.data.SentinelSensorData;
import com.gm.sentinel.sdk.models.SentinelEvent;
import com.gm.sentinel.sdk.models.SentinelSession;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import com.google.gson.Gson;

public final class SentinelDataBuffer {
    /**
     * Ordered oldest first; flushSummary trims from index 0.
     */
    public List<String> recentSummaries = new ArrayList();
    public SentinelSession session = null;
    public List<SentinelEvent> events = new ArrayList();
    public LinkedList<Object[]> accelerometerReadings = new LinkedList();
    public LinkedList<Object[]> gyroscopeReadings = new LinkedList();
    public LinkedList<Object[]> locationReadings = new LinkedList();
    public LinkedList<Object[]> brakeReadings = new LinkedList();
    public LinkedList<Object[]> speedReadings = new LinkedList();
    public LinkedList<Object[]> motionReadings = new LinkedList();
    public boolean dirty = false;

    public final void reset() {
        this.clearSensorBuffers();
        this.recentSummaries.clear();
        this.events.clear();
    }

    private void clearSensorBuffers() {
        this.accelerometerReadings.clear();
        this.locationReadings.clear();
        this.motionReadings.clear();
        this.gyroscopeReadings.clear();
        this.brakeReadings.clear();
        this.speedReadings.clear();
    }

    public final boolean hasSession() {
        return this.session != null;
    }

    public final void flushSummary() {
        boolean hasReadings;
        // Gyroscope and brake readings do not count here. A buffer holding only those is neither
        // serialized nor cleared.
        if(this.accelerometerReadings.size() <= 0 && this.locationReadings.size() <= 0 && this.motionReadings.size() <= 0 && this.speedReadings.size() <= 0) {
            hasReadings = false;
        } else {
            hasReadings = true;
        }

        if(hasReadings) {
            String summary = this.serializeSensorData();
            // A null or empty serialization adds no summary, but the sensor buffers are still
            // cleared below.
            if(summary != null && !summary.isEmpty()) {
                this.recentSummaries.add(summary);
            }

            this.clearSensorBuffers();
        }

        // Keep at most four summaries
        if(this.recentSummaries.size() > 4) {
            // Example: with four summaries, a new one makes five, and the oldest at index 0 is
            // removed, leaving four. Only one entry goes per call.
            this.recentSummaries.remove(0);
        }

    }

    private String serializeSensorData() {
        SentinelSensorData data = new SentinelSensorData(this.accelerometerReadings, this.gyroscopeReadings, this.locationReadings, this.brakeReadings, this.speedReadings, this.motionReadings);

        try {
            String json = (new Gson()).toJson(data);
            return json;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
