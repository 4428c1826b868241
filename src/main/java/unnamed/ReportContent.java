package unnamed;

import java.util.List;

/**
 * The e-mail an accident report is sent as: subject, HTML body and the paths of its attachments.
 */
public interface ReportContent {
    String getSubject();

    /** HTML. */
    String getBody();

    List<String> getAttachmentPaths();
}
