package unnamed;

public class ProfileCommand {
}
