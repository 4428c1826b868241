package unnamed;

/**
 * What a dialog button does when pressed.
 */
public interface ButtonAction {

    void perform();
}
