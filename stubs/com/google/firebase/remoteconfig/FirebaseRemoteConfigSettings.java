// Stand-in for Firebase Remote Config (not served here, and no server to fetch from): it keeps the
// defaults, which are then the active values; only the members this app calls.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static final class Builder {
        /** Without a server there is nothing to fetch, so the interval changes nothing. */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
