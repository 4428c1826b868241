package unnamed;

public class PinFocusRunnable {
}
