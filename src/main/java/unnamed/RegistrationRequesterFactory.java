package unnamed;

public class RegistrationRequesterFactory {
}
