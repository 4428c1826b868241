package unnamed;

public interface RegistrationCallback {
}
