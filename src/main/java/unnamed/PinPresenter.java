package unnamed;

public class PinPresenter {
}
