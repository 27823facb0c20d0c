// Stand-in for Google Mobile Ads (not served here): an ad request, built with AdRequest.Builder.
package com.google.android.gms.ads;

/** An ad request. It carries nothing: the stand-in serves the same placeholder to every request. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
