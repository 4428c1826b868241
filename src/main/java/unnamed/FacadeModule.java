package unnamed;

public class FacadeModule {

    public LogonService provideLogonService(FanOutRunner runner) {
        return new LogonService(runner);
    }

    public LogoffService provideLogoffService(FanOutRunner runner) {
        return new LogoffService(runner);
    }
}
