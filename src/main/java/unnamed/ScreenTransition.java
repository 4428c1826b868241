package unnamed;

public class ScreenTransition {
}
