package com.gm.onstar.sdk.demo;

import unnamed.AuthCredentials;

/**
 * Fixed accounts of demo mode, which runs the app against canned responses instead of the
 * OnStar service.
 */
public final class DemoConstants {

    private DemoConstants() {
    }

    /**
     * A demo account: the credentials that select it, the tokens it is given and the account it
     * stands for.
     */
    public enum DemoLogin {
        US("demo", "demo", "DEMO_TOKEN_US", "DEMO_ID_TOKEN_US", "US", "0000000001");

        private final String username;
        private final String password;
        private final String demoToken;
        private final AuthCredentials idToken;
        private final String countryCode;
        private final String accountNo;

        DemoLogin(String username, String password, String demoToken, String idToken, String countryCode, String accountNo) {
            this.username = username;
            this.password = password;
            this.demoToken = demoToken;
            this.idToken = new AuthCredentials(idToken);
            this.countryCode = countryCode;
            this.accountNo = accountNo;
        }

        public String getUsername() {
            return this.username;
        }

        public String getPassword() {
            return this.password;
        }

        public String getDemoToken() {
            return this.demoToken;
        }

        public AuthCredentials getIdToken() {
            return this.idToken;
        }

        public String getCountryCode() {
            return this.countryCode;
        }

        public String getAccountNo() {
            return this.accountNo;
        }
    }
}
