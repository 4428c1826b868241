package unnamed;

public class ServerResponseException {
}
