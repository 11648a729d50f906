// Plain stand-in for Firebase Remote Config, a config service that can't be had here.
package com.google.firebase.remoteconfig;

/** Fetch settings; the stand-in never fetches, so they change nothing. */
public class FirebaseRemoteConfigSettings {

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public Builder setFetchTimeoutInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
