/*
 * Base for the app's screens. It adds a timed screen wake lock taken in onCreate, a banner ad slot
 * filled on demand, and an options menu for rate, settings and share. loadAd puts a fresh AdView
 * in the adLayout container and registers an AdLayoutListener, which on the first layout pass
 * builds the AdShower and posts adRunnable once.
 */
package ui.screens;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.ralvono.ilyasapps.subtractiontables.R;
import com.ralvono.ilyasapps.subtractiontables.activity_preferences;

import ads.AdShower;
import analytics.Analytics;
import logging.Logger;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate. The menu handlers and AdLayoutListener read it, so they need
     * onCreate to have run first.
     */
    public BaseActivity self = null;
    public Handler handler;
    public AdShower adShower;

    public AdView adView;

    public final String tag = "BaseActivity";

    /**
     * AdLayoutListener flips this to true on the first layout pass so that later passes skip ad
     * setup; loadAd does not reset it.
     */
    public boolean adAttached = false;

    public final ScreenRunnable adRunnable = new ScreenRunnable(24, this);

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        self = this;
        acquireWakeLock();
    }

    public final void loadAd(Activity activity) {
        try {

            // If the layout has no adLayout view, findViewById returns null, and the exception
            // that follows is caught and logged below.
            final LinearLayout layout = findViewById(R.id.adLayout);
            layout.removeAllViews();
            this.adView = new AdView(this);

            layout.addView(adView);

            layout.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new AdLayoutListener(this, activity));
        } catch (Exception ex) {
            Logger.error(tag, ex);
        }
    }


    public final void acquireWakeLock() {
        try {
            final PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, tag);
            // The timeout is 10 × 60 × 1000 = 600000 ms. The lock is not kept in a field, so this
            // timeout is what releases it, and each onCreate takes another lock.
            wl.acquire(10 * 60 * 1000L);
        } catch (Exception ex) {
            Logger.error(tag, ex);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true so the menu is shown; no items are added here.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.rate: {

                try {
                    Uri uri = Uri.parse("market://details?id=" + self.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    int flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
                    goToMarket.addFlags(flags);
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // Reached when no app handles market: URIs; the same store listing is then
                    // opened over http.
                    Uri webUri = Uri.parse("http://play.google.com/store/apps/details?id=" + self.getPackageName());
                    startActivity(new Intent(Intent.ACTION_VIEW, webUri));
                } catch (Exception ex) {
                    Logger.error(tag, ex);
                }

                break;
            }
            case R.id.settings: {
                Intent i = new Intent(this, activity_preferences.class);
                startActivity(i);
                Analytics.logEvent(self, "app_buttons_click", "settings");
                // Unlike rate and share, this branch returns the superclass result instead of
                // true.
                return super.onOptionsItemSelected(item);
            }
            case R.id.share: {
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    String str = "https://play.google.com/store/apps/details?id="
                            + self.getPackageName();
                    String msg = "Hi, download this " + self.getString(R.string.app_name)
                            + " app:\n" + str;
                    i.putExtra(Intent.EXTRA_SUBJECT, self.getString(R.string.app_name));
                    i.putExtra(Intent.EXTRA_TEXT, msg);

                    startActivity(Intent.createChooser(i, "Sharing Option"));
                    Analytics.logEvent(self, "app_buttons_click", "share");
                } catch (Exception e) {
                    Logger.error(tag, e);
                }
                break;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
        // Reached after rate and share, and marks the item as handled.
        return true;
    }

}
