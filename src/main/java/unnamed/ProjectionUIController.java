package unnamed;

/**
 * Controls the head-unit projection's own screen elements, such as its toolbar, for the energy
 * assistant page shown there.
 */
public interface ProjectionUIController {
}
