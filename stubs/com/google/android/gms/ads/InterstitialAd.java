// Stand-in for the ads SDK's full-screen ad (an ad service, not rebuilt here): nothing is fetched
// or drawn, and show() at once tells the listener that the ad was closed.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    /**
     * Loading does nothing, so unlike the SDK, no loaded or failed callback ever reaches the
     * listener.
     */
    public void loadAd(AdRequest adRequest) {}

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void show() {
        if (adListener != null) {
            adListener.j();
        }
    }
}
