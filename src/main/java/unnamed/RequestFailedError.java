package unnamed;

public class RequestFailedError {
}
