package unnamed;

import java.util.ArrayList;

/**
 * The place boundaries of the account, as the service lists them.
 */
public class BoundariesResponse extends ArrayList<BoundaryRequest> {
}
