/*
 * Email parts for a report: HTML body, summary text and attachment paths.
 */
package unnamed;

import java.util.List;

public interface ReportEmailContent {
    String getHtml();

    String getSummary();

    List<String> getFilePaths();
}
