// Stand-in for the Google Mobile Ads SDK (no ad network here): only the members this app calls.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
