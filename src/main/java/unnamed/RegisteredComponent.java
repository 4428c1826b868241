package unnamed;

public class RegisteredComponent {
}
