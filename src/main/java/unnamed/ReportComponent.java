/*
 * Injection entry points for the plugin, presenter target and report fragment.
 */
package unnamed;

public interface ReportComponent {
    void inject(AccidentReportPlugin plugin);

    void inject(ReportPresenterTarget reportPresenterTarget);

    void inject(AccidentReportFragment fragment);
}
