package unnamed;

import android.location.Location;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.gm.gemini.model.DiagnosticsElement;
import com.gm.gemini.model.DiagnosticsElementKey;
import com.gm.gemini.model.Vehicle;
import com.gm.vipkit.ProtocolManger;
import com.gm.vipkit.Subscriber;
import com.gm.vipkit.messages.Parser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import de.greenrobot.event.EventBus;

/**
 * Collects vehicle data values received over VIP into buffers and creates Vehicle Diagnostic elements
 * and a location from each completed set of values.
 */
public class VehicleDataReceiver implements Subscriber.OnStateChangeListener, Subscriber.OnVehicleDataReceivedListener
{
    private static final String TAG = "bai";
    /**
     * Index 0 is the buffer being filled; index 1 takes values whose type already sits in buffer
     * 0.
     */
    private DataBuffer[] buffers = new DataBuffer[2];
    public Looper looper;
    private final EventBus eventBus;
    private final AccountManager vehicleStore;

    /**
     * The {@link ConnectionEvent} event is used to indicate connectivity state.
     */
    public static class ConnectionEvent
    {
        public boolean connected;

        ConnectionEvent(final boolean connected)
        {
            this.connected = connected;
        }

        @Override
        public boolean equals(final Object o)
        {
            if (this == o)
            {
                return true;
            }
            if (o == null || getClass() != o.getClass())
            {
                return false;
            }

            final ConnectionEvent that = (ConnectionEvent) o;

            return connected == that.connected;
        }
    }

    public VehicleDataReceiver(final EventBus eventBus, final AccountManager vehicleStore)
    {
        this.eventBus = eventBus;
        this.vehicleStore = vehicleStore;
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        final HandlerThread thread = new HandlerThread("vip receiver");
        thread.start();
        // Exposed for use outside this class; it is quit in finalize.
        looper = thread.getLooper();
        for (int i = 0; i < buffers.length; i++)
        {
            // Capacity equals the number of all data types, so a buffer is full once it holds one
            // value of each type.
            buffers[i] = new DataBuffer(getAllDataInfos().length);
        }
    }

    @Override
    public void onStateChange(final ProtocolManger.ConnectionState oldState, final ProtocolManger.ConnectionState newState)
    {
        // Only these two states post an event; every other state change is ignored.
        switch (newState)
        {
            case POLICY_DECLARED:
                final ConnectionEvent evt = new ConnectionEvent(true);
                eventBus.postSticky(evt);
                break;
            case DISCONNECTED:
                final ConnectionEvent offEvent = new ConnectionEvent(false);
                eventBus.postSticky(offEvent);
                break;
        }
    }

    @Override
    public void onVehicleDataReceived(final Parser.VehicleDataInfo type, final String value)
    {
        // Example with types A and B: A1 goes to buffer 0, A2 to buffer 1, and A3 finds A in both,
        // so buffer 0 is published, buffer 1 holding A2 moves to slot 0, and A3 lands in the new
        // buffer 1.
        if (!storeValue(0, type, value))
        {
            if (!storeValue(1, type, value))
            {
                rotateAndPublish();
                // Buffer 1 was just replaced with an empty one, so this store cannot be refused.
                storeValue(1, type, value);
            }
        }
    }

    /**
     * Stores the given VIP data value for the given {@link Parser.VehicleDataInfo type} in the
     * data buffer at the specified {@code bufferIndex}.
     *
     * @param bufferIndex the index of the buffer at which the given value is to be stored.
     * @param type        the type of the VIP data whose value is to be stored.
     * @param value       the VIP data value to be stored.
     * @return {@code true} if the given value was stored successfully in the specified
     * buffer, {@code false} if such a value already exists.
     */
    private boolean storeValue(final int bufferIndex, final Parser.VehicleDataInfo type, final String value)
    {
        // The first value for a type is kept; a later value for the same type is never written
        // over it.
        boolean isStored;
        final DataBuffer buffer = buffers[bufferIndex];
        if (buffer.values.containsKey(type))
        {
            isStored = false;
        }
        else
        {
            buffer.values.put(type, value);
            isStored = true;
        }

        if (isStored)
        {
            // Whichever buffer fills up, buffer 0 is the one published, since rotateAndPublish
            // always rotates slot 0.
            if (buffers[bufferIndex].values.size() == buffers[bufferIndex].capacity)
            {
                rotateAndPublish();
            }
        }

        return isStored;
    }

    private void rotateAndPublish()
    {
        // The rotation captures buffer 0 before the slots shift, and buffer 1 moves up so its
        // values carry into the next set.
        final BufferRotation rotation = new BufferRotation(buffers[0]);
        buffers[0] = buffers[1];
        buffers[1] = new DataBuffer(getAllDataInfos().length);
        // The event is posted before anything is saved, and is posted even when no vehicle is
        // selected.
        eventBus.post(rotation);

        final Vehicle vehicle = vehicleStore.getSelectedVehicle();
        // publish diagnostic elements and location
        final DataBuffer data = rotation.buffer;

        final Float lat = DataBuffer.parseFloat(data.getValue(Parser.VehicleDataInfo.VEHICLE_LOCATION_LATITUDE));
        final Float lon = DataBuffer.parseFloat(data.getValue(Parser.VehicleDataInfo.VEHICLE_LOCATION_LONGITUDE));
        final Float altitude = DataBuffer.parseFloat(data.getValue(Parser.VehicleDataInfo.VEHICLE_LOCATION_ALTITUDE));
        final Float heading = DataBuffer.parseFloat(data.getValue(Parser.VehicleDataInfo.VEHICLE_LOCATION_HEADING));

        Location location = null;

        // A location is built only when both latitude and longitude parse; altitude and heading
        // are optional.
        if (lat != null && lon != null)
        {
            location = new Location("");
            location.setLatitude(lat);
            location.setLongitude(lon);
            if (altitude != null)
            {
                location.setAltitude(altitude);
            }
            if (heading != null)
            {
                location.setBearing(heading.floatValue());
            }
        }

        if (vehicle != null)
        {
            if (location != null)
            {
                vehicleStore.saveLocation(location, vehicle);
            }
            // These are saved even when a type never arrived; the element's value is then null.
            vehicleStore.saveDiagnosticsElement(createDiagnostic(DiagnosticsElementKey.EV_BATTERY_LEVEL, data.getValue(Parser.VehicleDataInfo.CUSTOMER_USABLE_STATE_OF_CHARGE), "%"), vehicle);
            vehicleStore.saveDiagnosticsElement(createDiagnostic(DiagnosticsElementKey.EV_RANGE, data.getValue(Parser.VehicleDataInfo.PROJECTED_AVG_RANGE), "KM"), vehicle);
            vehicleStore.saveDiagnosticsElement(createDiagnostic(DiagnosticsElementKey.ODOMETER, data.getValue(Parser.VehicleDataInfo.VEHICLE_ODOMETER), "KM"), vehicle);
        }
    }

    /**
     * The {@link DataBuffer} represents a set of vehicle data values iteratively
     * received from the vehicle via VIP.
     * Since the {@link #capacity} of the buffer is the number of all data types,
     * it indicates whether all data values have been received at any given time.
     * <p/>
     * The contained data values are stored in an internal hash map,
     * whose entries are returned by {@link #iterator()}.
     */
    public static final class DataBuffer implements Iterable<Map.Entry<Parser.VehicleDataInfo, String>>
    {
        /**
         * Package-private so storeValue can check and fill it directly.
         */
        final HashMap<Parser.VehicleDataInfo, String> values;
        private final int capacity;

        DataBuffer(final int capacity)
        {
            values = new HashMap<>(capacity);
            this.capacity = capacity;
        }

        /**
         * Gets the value that is paired with the given type of VIP data.
         *
         * @param type the type of the VIP data whose value is to be returned.
         * @return the value string of the VIP data of the given type,
         * or {@code null} if there is no such data.
         */
        public final String getValue(final Parser.VehicleDataInfo type)
        {
            return values.get(type);
        }

        /**
         * Null, empty or unparseable text gives null rather than throwing; "12.5" gives 12.5f.
         */
        static Float parseFloat(final String string)
        {
            final Float ret;
            if (TextUtils.isEmpty(string))
            {
                ret = null;
            }
            else
            {
                Float parsed;
                try
                {
                    parsed = Float.valueOf(string);
                }
                catch (final NumberFormatException ignore)
                {
                    parsed = null;
                }
                ret = parsed;
            }
            return ret;
        }

        @Override
        public final Iterator<Map.Entry<Parser.VehicleDataInfo, String>> iterator()
        {
            return values.entrySet().iterator();
        }

        @Override
        public final boolean equals(final Object o)
        {
            if (this == o)
            {
                return true;
            }
            if ((o == null) || (getClass() != o.getClass()))
            {
                return false;
            }

            final DataBuffer that = (DataBuffer) o;

            // Two buffers are equal when both capacity and stored values match.
            return (capacity == that.capacity) && values.equals(that.values);
        }
    }

    /**
     * The {@link BufferRotation} indicates that the {@link VehicleDataReceiver}
     * has received a set of vehicle data and stored it in the
     * contained buffer.
     * <p/>
     * This event is posted via the EventBus.
     */
    public static final class BufferRotation
    {
        /**
         * The buffer holds the set of data that has been collected from the vehicle, it can be used for further data processing.
         */
        public DataBuffer buffer;

        /**
         * Instantiates a new {@code BufferRotation} to indicate that the
         * {@link VehicleDataReceiver} has received a set of vehicle data
         * and stored it in the contained buffer.
         *
         * @param buffer the data received.
         */
        public BufferRotation(final DataBuffer buffer)
        {
            this.buffer = buffer;
        }

        @Override
        public final boolean equals(final Object object)
        {
            if (this == object)
                return true;
            if (object == null || getClass() != object.getClass())
                return false;

            final BufferRotation that = (BufferRotation) object;

            return (buffer.equals(that.buffer));
        }
    }

    public static Parser.VehicleDataInfo[] getAllDataInfos()
    {
        return Parser.VehicleDataInfo.ALL_DATA;
    }

    private static DiagnosticsElement createDiagnostic(final DiagnosticsElementKey key, final String value, final String unit)
    {
        // The element ignores setValue, so its value stays as created, and getCompletionTime
        // reports the time of each call rather than of creation.
        return new DiagnosticsElement()
        {
            @Override
            public final String getChannel()
            {
                return "VIP";
            }

            @Override
            public final String getValue()
            {
                return value;
            }

            @Override
            public final void setValue(final String value)
            {
                // do nothing
            }

            @Override
            public final String getUnit()
            {
                return unit;
            }

            @Override
            public final String getName()
            {
                return key.getFinalKey();
            }

            @Override
            public final String getMessage()
            {
                return null;
            }

            @Override
            public final Long getCreated()
            {
                return null;
            }

            @Override
            public final Long getUpdated()
            {
                return null;
            }

            @Override
            public final Long getCompletionTime()
            {
                return System.currentTimeMillis();
            }

            @Override
            public final boolean equals(final Object anObject)
            {
                boolean areEqual;
                if (anObject instanceof DiagnosticsElement)
                {
                    final DiagnosticsElement aDiagnosticsElement = (DiagnosticsElement) anObject;
                    areEqual = TextUtils.equals(aDiagnosticsElement.getValue(), getValue())
                            && aDiagnosticsElement.getUnit().equals(getUnit())
                            && aDiagnosticsElement.getName().equals(getName());
                }
                else
                {
                    areEqual = false;
                }
                return areEqual;
            }
        };
    }

    public static int getPublishIntervalMs()
    {
        return 1000;
    }

    @Override
    protected void finalize() throws Throwable
    {
        // Stops the receiver thread's looper once this object is finalized.
        looper.quit();
        super.finalize();
    }
}
