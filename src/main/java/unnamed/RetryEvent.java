package unnamed;

public class RetryEvent {
}
