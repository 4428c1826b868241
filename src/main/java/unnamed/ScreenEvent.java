package unnamed;

public class ScreenEvent {
}
