package unnamed;

public class ResultAwaiter {
}
