package unnamed;

public class RegionCommand {
}
