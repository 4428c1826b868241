package unnamed;

/**
 * The accident report data the report screens share, provided once per report component.
 */
public interface ReportDataSource {
}
