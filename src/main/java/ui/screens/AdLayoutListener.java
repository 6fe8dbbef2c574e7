package ui.screens;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewTreeObserver;

import ads.AdShower;

/**
 * Layout callback that starts ad display once per BaseActivity, however many layout passes fire.
 */
public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BaseActivity baseActivity;
    public final Activity activity;

    public AdLayoutListener(BaseActivity baseActivity, Activity activity) {
        this.baseActivity = baseActivity;
        this.activity = activity;
    }

    /**
     * Invoked when the global layout state or the visibility of views within the view tree changes
     */
    @Override
    public final void onGlobalLayout() {
        // ensure that there is no any previous ad showng/attached
        if (!baseActivity.adAttached) {
            // Set first, so that later layout passes, which can fire often, skip this whole block.
            baseActivity.adAttached = true;
            AdShower adShower = new AdShower();
            adShower.tag = "AdShower";
            adShower.baseActivity = baseActivity.self;
            adShower.activity = activity;
            baseActivity.adShower = adShower;

            // The no-argument Handler binds to the current thread's Looper. Posting defers
            // adRunnable until after the current layout pass.
            Handler h = new Handler();
            baseActivity.handler = h;
            h.post(baseActivity.adRunnable);

        }
    }
}
