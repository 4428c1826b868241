package unnamed;

public class RegionSetupCommand {
}
