/*
 * Parses a header value of the form status, space, count, defaulting to status Rejected and count
 * 0.
 */
package unnamed;

import retrofit.client.Header;

public final class RejectionInfo {
    public Long count;
    public String status;

    public RejectionInfo(Header header) {
        this(header == null ? null : header.getValue());
    }

    private RejectionInfo(String str) {
        this.status = "Rejected";
        this.count = 0L;
        if (str != null) {
            String[] strArr = str.split(" ");
            // Any other shape, such as "Failed 3 x", keeps both defaults; "Failed x" keeps status
            // Failed and count 0.
            if (strArr.length == 2) {
                this.status = strArr[0];
                try {
                    this.count = Long.valueOf(strArr[1]);
                } catch (NumberFormatException e) {
                    this.count = 0L;
                }
            }
        }
    }
}
