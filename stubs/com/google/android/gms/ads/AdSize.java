// Stand-in for the ads SDK's banner size (an ad service, not rebuilt here); the obfuscated name a
// is the one the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static AdSize a(Context context, int width) {
        return new AdSize();
    }
}
