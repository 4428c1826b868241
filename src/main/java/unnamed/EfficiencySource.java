package unnamed;

/**
 * The efficiency figures of the vehicle status efficiency block.
 */
public interface EfficiencySource extends EfficiencyData {
}
