package unnamed;

public class PartnerTokenSubscriber {
}
