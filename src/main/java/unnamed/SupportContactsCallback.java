/*
 * Callback whose successful result is typed as SupportContacts.
 */
package unnamed;

public interface SupportContactsCallback extends ResponseCallback<SupportContacts> {
}
