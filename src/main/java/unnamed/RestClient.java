package unnamed;

public class RestClient {
}
