package unnamed;

public class PowerStatusEvent {
}
