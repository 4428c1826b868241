/*
 * Holds a CardBinding reference with no behaviour; injectCard creates it empty.
 */
package unnamed;

public final class FinancialCardBinder {
    public CardBinding binding;

    public interface CardBinding {
    }
}
