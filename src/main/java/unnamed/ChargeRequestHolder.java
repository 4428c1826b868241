/*
 * Holds one mutable RegionResolver reference given at construction.
 */
package unnamed;

public final class ChargeRequestHolder {

    public RegionResolver requestState;

    public ChargeRequestHolder(RegionResolver requestState) {
        this.requestState = requestState;
    }

}
