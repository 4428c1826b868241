package unnamed;

public class PowerErrorDialog {
}
