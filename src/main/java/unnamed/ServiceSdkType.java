package unnamed;

/**
 * The service a build talks to by default. Configs are looked up by name(), so the constant names
 * are the config names of the decrypted service JSON, the same as those of ServiceIdentifier.
 */
public enum ServiceSdkType {
    DemoService,
    FakeBuild,
    HEROKU,
    HOST_MACHINE_ANDROID,
    HOST_MACHINE_GENYMOTION,
    IDTService1,
    IDTService2,
    IDTService3,
    IDTService4,
    IDTService5,
    IDTService7,
    IDTLT1,
    IDTService9,
    opel,
    vauxhall,
    chevrolet,
    buick,
    cadillac,
    gmc,
    onstar,
    SA,
    PP1,
    PP6,
    WarrenBreakfix,
    IDTA,
    VVAL,
    SAIDT1,
    SAIDT2
}
