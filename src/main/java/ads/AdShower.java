/*
 * Starts a fresh ad load on the owning screen's AdView each time showAd runs.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;

import ui.screens.BaseActivity;

/**
 * Loads an ad into the screen's AdView. AdLayoutListener sets the fields.
 */
public final class AdShower {
    public String tag;
    public BaseActivity baseActivity;
    public Activity activity;

    /**
     * baseActivity must be set before this is called.
     */
    public final void showAd() {
        baseActivity.adView.loadAd(new AdRequest.Builder().build());
    }
}
