package unnamed;

public class PluginComponent {
}
