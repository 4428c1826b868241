package unnamed;

public class RequestLifecycle {
}
