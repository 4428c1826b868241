package unnamed;

public class PinShownEvent {
}
