package unnamed;

public class NoServicesEvent {
}
