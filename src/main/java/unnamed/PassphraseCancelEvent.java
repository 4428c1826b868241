package unnamed;

public class PassphraseCancelEvent {
}
