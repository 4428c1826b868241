package unnamed;

public class LogoffNetworkError extends NetworkError {
}
