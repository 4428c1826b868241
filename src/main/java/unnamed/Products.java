package unnamed;

/**
 * The OnStar products answer of a vehicle. Product types and statuses are read from their names
 * by their own type adapters.
 */
public class Products extends BaseResponse2 {

    public enum ProductType {
        BASE,
        ADD_ON
    }

    public enum ProductStatus {
        ACTIVE,
        INACTIVE,
        PENDING,
        EXPIRED
    }
}
