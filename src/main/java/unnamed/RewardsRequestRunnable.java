/*
 * Performs one rewards action on the executor: it asks the credential store for a token, builds a
 * loyalty client with it and the dealer id, then runs "enroll" or "information" and reports each
 * outcome as an EventBus post. All state comes from the presenter's fields, and the action string
 * selects the branch; any action other than those two ends without a post on every path.
 * Enrollment outcomes also record success or failure analytics.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gmoc.my_rewards.model.LoyaltyMemberEnrollmentResponse;
import com.gm.gmoc.my_rewards.model.LoyaltyMemberInformationResponse;

final class RewardsRequestRunnable implements Runnable {
    private final MyRewardsPresenter presenter;
    private final Account account;
    private final String action;

    RewardsRequestRunnable(MyRewardsPresenter presenter, Account account, String action) {
        this.presenter = presenter;
        this.account = account;
        this.action = action;
    }

    @Override
    public final void run() {
        final MyRewardsPresenter presenter = this.presenter;
        final Account account = this.account;
        final String action = this.action;
        // The token request uses the plain account key of the account captured at submit time, not
        // the hashed key.
        presenter.credentialStore.requestToken(account.getAccountKey(), new CommandListener() {
            @Override
            public final void onSuccess(final String jwt) {
                MyRewardsRestAdapter myRewardsRestAdapter =
                        presenter.loyaltyClient.createClient(jwt, presenter.identityProvider.getDealerId());
                if (action.equals("enroll")) {
                    // Sends presenter.request as the caller set it before submitRequest("enroll").
                    myRewardsRestAdapter.enroll(presenter.request, new EnrollmentCallback() {
                        @Override
                        public final void onResponse(LoyaltyMemberEnrollmentResponse loyaltyMemberEnrollmentResponse) {
                            // Success only when the response exists and its code is exactly "200";
                            // null, blank or any other code, e.g. "500", counts as failure.
                            if (loyaltyMemberEnrollmentResponse == null
                                    || StringUtils3.isBlank(loyaltyMemberEnrollmentResponse.getResponseCode())
                                    || !loyaltyMemberEnrollmentResponse.getResponseCode().equals("200")) {
                                MessengerAnalytics.trackEvent(R.string.analytics_myreward_enrollment_failure);
                                // The failed response, possibly null, travels with the result so
                                // subscribers can inspect its code.
                                presenter.eventBus.post(new LoyaltyEnrollmentResult(loyaltyMemberEnrollmentResponse));
                            } else {
                                MessengerAnalytics.trackEvent(R.string.analytics_myreward_enrollment_success);
                                // A successful enrollment posts a CancelEvent, not a
                                // LoyaltyEnrollmentResult.
                                presenter.eventBus.post(new CancelEvent());
                            }
                        }

                        @Override
                        public final void onFailure(String response) {
                            MessengerAnalytics.trackEvent(R.string.analytics_myreward_enrollment_failure);
                            // A transport failure carries no response.
                            presenter.eventBus.post(new LoyaltyEnrollmentResult());
                        }
                    });
                } else if (action.equals("information")) {
                    String accountKey = presenter.getHashedAccountKey();
                    // Without an account key there is no hashed id to query with, so a
                    // MessageEvent without text is posted and no network call is made.
                    if (accountKey.isEmpty()) {
                        presenter.eventBus.post(new MessageEvent());
                    } else {
                        myRewardsRestAdapter.fetchInformation(accountKey, new InformationCallback() {
                            @Override
                            public final void onResponse(LoyaltyMemberInformationResponse loyaltyMemberInformationResponse) {
                                // The store is written before ConnectionEvent is posted, so
                                // subscribers reading the store see the new points and status.
                                presenter.store.saveInformation(loyaltyMemberInformationResponse);
                                presenter.eventBus.post(new ConnectionEvent());
                            }

                            @Override
                            public final void onFailure(String error) {
                                // The failure text is passed on in the MessageEvent.
                                presenter.eventBus.post(new MessageEvent(error));
                            }
                        });
                    }
                }
            }

            @Override
            public final void onError() {
                // A token error reports the same failure event as a failed enrollment, or an empty
                // MessageEvent for information.
                if (action.equals("enroll")) {
                    MessengerAnalytics.trackEvent(R.string.analytics_myreward_enrollment_failure);
                    presenter.eventBus.post(new LoyaltyEnrollmentResult());
                } else if (action.equals("information")) {
                    presenter.eventBus.post(new MessageEvent());
                }
            }

            @Override
            public final void onCancel() {
                // Cancelling the token request is handled exactly like an error.
                if (action.equals("enroll")) {
                    MessengerAnalytics.trackEvent(R.string.analytics_myreward_enrollment_failure);
                    presenter.eventBus.post(new LoyaltyEnrollmentResult());
                } else if (action.equals("information")) {
                    presenter.eventBus.post(new MessageEvent());
                }
            }

            @Override
            public final boolean isNotPrivilegedCommand() {
                return true;
            }
        }, false);
    }
}
