package unnamed;

public class LogoutErrorEvent {
}
