package unnamed;

/**
 * Holder injected into {@link AccountFragment}.
 *
 */
public final class AccountComponentHolder {
    /**
     * Set once in the constructor and dispatched by LogoutClickListener on each logout click.
     */
    final FanOutListener accountComponent;

    /**
     * Default constructor for this class.
     *
     * @param accountComponent the presenter listener
     */
    public AccountComponentHolder(final FanOutListener accountComponent) {
        this.accountComponent = accountComponent;
    }
}
