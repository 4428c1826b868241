package unnamed;

/**
 * A GATT characteristic the app serves: its UUID, its {@link BleCharacteristicType} and whether
 * it needs an encrypted link.
 */
public class BleCharacteristicInfo {
    public final String name;
    public final String uuid;
    public final int type;
    public final boolean writable;

    public BleCharacteristicInfo(String name, String uuid, int type, boolean writable) {
        this.name = name;
        this.uuid = uuid;
        this.type = type;
        this.writable = writable;
    }
}
