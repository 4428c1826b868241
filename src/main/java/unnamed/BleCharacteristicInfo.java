package unnamed;

/**
 * A GATT characteristic the app serves: its UUID, the UUID of the service it belongs to, its
 * {@link BleCharacteristicType} and whether it needs an encrypted link.
 */
public class BleCharacteristicInfo {
    public final String name;
    public final String uuid;
    public final int type;
    public final boolean writable;

    public BleCharacteristicInfo(String uuid, String name, int type, boolean writable) {
        this.uuid = uuid;
        this.name = name;
        this.type = type;
        this.writable = writable;
    }
}
