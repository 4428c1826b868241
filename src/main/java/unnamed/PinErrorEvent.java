package unnamed;

public class PinErrorEvent {
}
