package unnamed;

public class ResourceStringProvider {
}
