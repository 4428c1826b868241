package unnamed;

/**
 * The features of a vehicle as the OnStar service answers them.
 */
public class FeatureResponse extends BaseResponse2 {

    /**
     * The kinds of feature the service names; the JSON gives them by name.
     */
    public enum FeatureType {
    }
}
