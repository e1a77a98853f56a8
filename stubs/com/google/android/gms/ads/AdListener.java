// Stand-in for the ads SDK's listener (an ad service, not rebuilt here); j, the obfuscated name
// the app overrides, is called when an ad is closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void j() {}
}
