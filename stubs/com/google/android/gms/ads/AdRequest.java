// Stand-in for the Google Mobile Ads SDK (not served here): only what the project calls.
package com.google.android.gms.ads;

public class AdRequest {
    /** The code a request with no ad unit id fails with. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final int httpTimeoutMillis;

    private AdRequest(int httpTimeoutMillis) {
        this.httpTimeoutMillis = httpTimeoutMillis;
    }

    public static final class Builder {
        private int httpTimeoutMillis = 60000;

        public Builder setHttpTimeoutMillis(int millis) {
            httpTimeoutMillis = millis;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(httpTimeoutMillis);
        }
    }
}
