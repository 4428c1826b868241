package unnamed;

/**
 * The service environments the app can talk to. name() is what settings store and what configs
 * are looked up by; the label is for display and for the realm suffix.
 */
public enum ServiceEndpoint {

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

    private final String label;

    ServiceEndpoint(final String label) {
        this.label = label;
    }

    /**
     * Same order as labels(), so names()[i] pairs with labels()[i].
     */
    public static String[] names() {
        ServiceEndpoint[] endpoints = values();
        String[] names = new String[endpoints.length];
        for (int i = 0; i < endpoints.length; i++) {
            names[i] = endpoints[i].name();
        }
        return names;
    }

    public static String[] labels() {
        ServiceEndpoint[] endpoints = values();
        String[] labels = new String[endpoints.length];
        for (int i = 0; i < endpoints.length; i++) {
            labels[i] = endpoints[i].toString();
        }
        return labels;
    }

    /**
     * Returns the label, such as "IDT 3" for IDTService3.
     */
    @Override
    public final String toString() {
        return label;
    }
}
