package unnamed;

public class Notifications {
}
