package unnamed;

public class ProfileApi {
}
