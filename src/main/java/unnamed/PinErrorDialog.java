package unnamed;

public class PinErrorDialog {
}
