package unnamed;

public class RegistrationRequester {
}
