/*
 * Holds HTML text plus pattern and replacement arrays read in parallel.
 */
package unnamed;

public final class HtmlTemplate {
    public String html;
    public String[] patterns;
    public String[] replacements;
}
