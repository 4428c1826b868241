package unnamed;

public interface PeripheralEvents {
}
