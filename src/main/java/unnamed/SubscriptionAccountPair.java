/*
 * Holder whose two public final fields pair a subscription condition with an account manager.
 */
package unnamed;

public final class SubscriptionAccountPair {

    public final OnStarSubscribedCondition subscription;
    public final AccountManager account;
    
    public SubscriptionAccountPair(final OnStarSubscribedCondition subscription, final AccountManager account) {
        this.subscription = subscription;
        this.account = account;
    }
}
