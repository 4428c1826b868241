package unnamed;

/**
 * Vehicle reference data of the owner center, as the add and edit vehicle screens receive it.
 */
public interface ReferenceData {
}
