// Stand-in for the ads SDK's banner view (an ad service, not rebuilt here): a plain empty view
// that fetches and draws no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // No ad is drawn, so the banner takes no room on the screen.
        setMeasuredDimension(0, 0);
    }

    /**
     * The unit id is dropped here, while the SDK view stores it for loading ads.
     */
    public void setAdUnitId(String adUnitId) {}

    public void setAdSize(AdSize adSize) {}

    public void loadAd(AdRequest adRequest) {}

    public void resume() {}

    public void pause() {}

    public void destroy() {}
}
