/*
 * Trip-plan body holding an origin charge flag and a destination coordinate pair.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class TripPlan2 {
  public EvNavDestination evNavDestination;

  public static final class EvNavDestination {
    public boolean originChargeCapable;
    public Coordinates destinationLocation;
  }

  public static final class Coordinates {
    public String lat;
    /**
     * long is a Java keyword, so the field is named longitude and mapped back to the key long.
     */
    @SerializedName("long")
    public String longitude;
  }
}
