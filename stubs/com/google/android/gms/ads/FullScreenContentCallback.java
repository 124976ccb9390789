// Stand-in for the ads SDK's full-screen ad callback, which no registry here serves.
package com.google.android.gms.ads;

/**
 * Has only two of the SDK callback's hooks.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
