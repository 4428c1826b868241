package unnamed;

public class RadioTokenSubscriber {
}
