package unnamed;

/**
 * A place boundary as the service answers it after creating or updating it, with its id set.
 */
public class BoundaryResponse extends BoundaryRequest {
}
