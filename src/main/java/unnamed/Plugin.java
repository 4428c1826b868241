package unnamed;

public class Plugin {
}
