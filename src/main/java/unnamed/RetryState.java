package unnamed;

public class RetryState {
}
