package unnamed;

/**
 * Structure of a legal Document passed as arguments to the fragment.
 */
public final class DocumentArguments {

    /**
     * Filled from the route's Document, Country and Lang values.
     */
    public String documentType;
    public String country;
    public String language;

}
