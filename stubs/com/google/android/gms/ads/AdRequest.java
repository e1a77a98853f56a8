// Stand-in for the ads SDK's request (an ad service, not rebuilt here): it carries nothing, and
// the builder's obfuscated c is the name the app calls.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public Builder c(String testDevice) {
            return this;
        }

        /**
         * Ignores the device id, unlike the SDK builder, which records it.
         */
        public Builder addTestDevice(String testDevice) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
