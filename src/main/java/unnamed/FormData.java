/*
 * Holds form text fields plus a line-item list that is created empty.
 */
package unnamed;

import java.util.ArrayList;

public final class FormData {
    public String title;
    public String subtitle;
    public ArrayList<String> lineItems = new ArrayList<>();
    public String footer;
    public String details;

    public FormData() {
    }
}
