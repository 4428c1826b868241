package unnamed;

/**
 * Posted when the user has accepted every pending legal document.
 */
public class AllDocumentsAcceptedEvent {
}
