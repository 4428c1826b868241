package unnamed;

public final class ReportHolder {
    public ReportLocationHelper reportPresenter;
    public final ContextResourceHelper resourceUtil;

    public ReportHolder(ContextResourceHelper resourceUtil, ReportLocationHelper reportPresenter) {
        this.reportPresenter = reportPresenter;
        this.resourceUtil = resourceUtil;
    }
}
