// Stand-in for the radio link between the phone and the car of Car, a device: Robolectric's shadow of the phone's GATT server that reports added services, hands the server's notifications to the car and lets it read the server's characteristics.
package car;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGattServer;

/**
 * The phone's GATT server as the platform runs it: a service it adds is reported added, and
 * the notifications it sends reach the connected car.
 */
@Implements(BluetoothGattServer.class)
public class CarLink extends ShadowBluetoothGattServer {
    public static final List<CarLink> open = new ArrayList<>();
    static Car car;
    @RealObject
    private BluetoothGattServer server;

    public static CarLink serving(String service) {
        for (int i = open.size() - 1; i >= 0; i--) {
            CarLink link = open.get(i);
            if (!link.isClosed() && link.server.getService(UUID.fromString(service)) != null) {
                return link;
            }
        }
        return null;
    }

    @Override
    public void setGattServerCallback(android.bluetooth.BluetoothGattServerCallback callback) {
        super.setGattServerCallback(callback);
        open.add(this);
    }

    @Override
    @Implementation
    protected boolean addService(BluetoothGattService service) {
        boolean added = super.addService(service);
        getGattServerCallback().onServiceAdded(BluetoothGatt.GATT_SUCCESS, service);
        return added;
    }

    @Implementation
    protected boolean notifyCharacteristicChanged(BluetoothDevice device, BluetoothGattCharacteristic characteristic, boolean confirm) {
        if (car != null) {
            car.onNotification(characteristic.getUuid(), characteristic.getValue());
        }
        return true;
    }

    /** Writes the value in chunks of 19 bytes, each after a byte that counts the chunks still to come. */
    void writeChunked(BluetoothDevice device, String service, String characteristic, byte[] value) {
        for (int offset = 0, left = (value.length + 18) / 19 - 1; offset < value.length; offset += 19, left--) {
            byte[] chunk = new byte[Math.min(19, value.length - offset) + 1];
            chunk[0] = (byte) left;
            System.arraycopy(value, offset, chunk, 1, chunk.length - 1);
            write(device, service, characteristic, chunk);
        }
    }

    /** Turns on the characteristic's notifications, writing its client configuration. */
    void subscribe(BluetoothDevice device, String service, String characteristic) {
        BluetoothGattDescriptor configuration = server.getService(UUID.fromString(service)).getCharacteristic(UUID.fromString(characteristic))
                .getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805F9B34FB"));
        getGattServerCallback().onDescriptorWriteRequest(device, 0, configuration, false, false, 0, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    }

    /** Reads the characteristic chunk by chunk, each after a byte that counts the chunks still to come; null when it holds nothing. */
    byte[] read(BluetoothDevice device, String service, String characteristic) {
        BluetoothGattCharacteristic target = server.getService(UUID.fromString(service)).getCharacteristic(UUID.fromString(characteristic));
        ByteArrayOutputStream value = new ByteArrayOutputStream();
        byte[] chunk;
        do {
            clearResponses();
            getGattServerCallback().onCharacteristicReadRequest(device, 0, 0, target);
            chunk = getResponses().isEmpty() ? null : getResponses().get(0);
            if (chunk == null) {
                return null;
            }
            value.write(chunk, 1, chunk.length - 1);
        } while (chunk[0] != 0);
        return value.toByteArray();
    }

    void write(BluetoothDevice device, String service, String characteristic, byte[] value) {
        BluetoothGattCharacteristic target = server.getService(UUID.fromString(service)).getCharacteristic(UUID.fromString(characteristic));
        getGattServerCallback().onCharacteristicWriteRequest(device, 0, target, false, false, 0, value);
    }
}
