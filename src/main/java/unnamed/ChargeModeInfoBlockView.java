package unnamed;

/**
 * The charge mode info block of the vehicle status screen, as the info block factory hands it
 * out.
 */
public interface ChargeModeInfoBlockView {
}
