package unnamed;

/**
 * Service endpoints that can be chosen. Each constant's name() is what endpointPreference stores
 * and what keys configsByName. toString returns the display label instead. names() and labels()
 * build parallel arrays in declaration order, so index i matches in both. Custom is never loaded
 * from the service JSON; it is rebuilt from stored settings.
 */
public enum ServiceIdentifier {

    DemoService("Demo Service"),
    FakeBuild("Fake Service on Build"),
    HEROKU("Fake Service on Heroku"),
    HOST_MACHINE_ANDROID("Fake localhost Service on Android"),
    HOST_MACHINE_GENYMOTION("Fake localhost Service on Geny Motion"),
    IDTService1("IDT 1"),
    IDTService2("IDT 2"),
    IDTService3("IDT 3"),
    IDTService4("IDT 4"),
    IDTService5("IDT 5"),
    IDTService7("IDT 7"),
    IDTLT1("IDT LT1"),
    IDTService9("IDT 9"),
    opel("myOpel"),
    vauxhall("myVauxhall"),
    chevrolet("myChevrolet"),
    buick("myBuick"),
    cadillac("myCadillac"),
    gmc("myGmc"),
    onstar("RemoteLink"),
    SA("SA"),
    PP1("PP1"),
    PP6("PP6"),
    WarrenBreakfix("Warren Breakfix"),
    IDTA("IDTA"),
    VVAL("VVAL"),
    SAIDT1("SA IDT 1"),
    SAIDT2("SA IDT 2"),
    Custom("Custom");

    final private String label;

    private ServiceIdentifier(final String label) {
        this.label = label;
    }

    /**
     * These are the strings that valueOf accepts, unlike labels().
     */
    public static String[] names() {
        ServiceIdentifier[] identifiers = values();
        String[] names = new String[identifiers.length];
        for (int i = 0; i < identifiers.length; i++) {
            names[i] = identifiers[i].name();
        }
        return names;
    }

    public static String[] labels() {
        ServiceIdentifier[] identifiers = values();
        String[] names = new String[identifiers.length];
        for (int i = 0; i < identifiers.length; i++) {
            names[i] = identifiers[i].toString();
        }
        return names;
    }

    @Override
    public final String toString() {
        return label;
    }
}
