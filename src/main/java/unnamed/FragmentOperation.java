/*
 * Lists fragment-transaction options: adding, no animation, clearing the back stack, or unknown.
 */
package unnamed;

public enum FragmentOperation {
    ADD_FRAGMENT, NO_ANIMATION, CLEAR_BACK_STACK, UNKNOWN
}
