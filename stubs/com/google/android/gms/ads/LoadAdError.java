// Stand-in for Google Mobile Ads (not served here): why an ad failed to load.
package com.google.android.gms.ads;

/**
 * Empty here; the SDK's LoadAdError carries a code and message.
 */
public final class LoadAdError {
}
