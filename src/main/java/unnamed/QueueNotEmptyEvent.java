package unnamed;

public class QueueNotEmptyEvent {
}
