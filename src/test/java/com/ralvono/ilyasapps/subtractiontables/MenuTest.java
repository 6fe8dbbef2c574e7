/*
 * Checks the options menu by clicking its items on the home screen and reading the intents they
 * start. Settings opens the preferences screen with its four keys. Rate opens the store page and
 * falls back to the web page when no store app answers. Share offers a chooser that wraps the
 * share text.
 */
package com.ralvono.ilyasapps.subtractiontables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.screens.PreferencesFragment;

/**
 * The options menu: Settings, Rate and Share.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * The part of the store address that both the app and web links end with.
     */
    static final String PAGE = "details?id=com.ralvono.ilyasapps.subtractiontables";

    // an app that answers VIEW intents of the given scheme; without one, starting them fails
    static void answering(String scheme) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        // A made-up viewer component; only its intent filter matters.
        ComponentName app = new ComponentName("viewer." + scheme, "viewer." + scheme + ".View");
        // The activity is added before its filter, because the filter attaches to an activity the
        // package manager already knows.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    @Test
    public void settingsOpensThePreferencesScreen() throws Exception {
        Activity home = Screens.launch();
        shadowOf(home).clickMenuItem(R.id.settings);
        // Opens the screen that the Settings click started.
        Activity settings = Screens.next(home);

        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager()
                .findFragmentById(android.R.id.content);
        assertTrue(fragment instanceof PreferencesFragment);
        // Each key must be found in the fragment's preference tree; the key is used as the failure
        // message.
        for (String key : new String[] {"tablePronunciation", "pronunciationSpeed", "AutomaticShuffle", "AnswerSwitch"}) {
            assertNotNull(key, fragment.findPreference(key));
        }
    }

    @Test
    public void rateOpensTheStoreApp() throws Exception {
        // With activity checking on, starting an intent that nothing answers throws, as it would
        // on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        answering("market");
        Activity home = Screens.launch();
        shadowOf(home).clickMenuItem(R.id.rate);

        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://" + PAGE, store.getDataString());
        // NO_HISTORY keeps the store page out of the back stack.
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStoreApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only http has a viewer, so the market intent fails and the web address is started
        // instead.
        answering("http");
        Activity home = Screens.launch();
        shadowOf(home).clickMenuItem(R.id.rate);

        assertEquals("http://play.google.com/store/apps/" + PAGE,
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareOffersAChooserWithTheAppsNameAndLink() throws Exception {
        Activity home = Screens.launch();
        shadowOf(home).clickMenuItem(R.id.share);

        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The chooser carries the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Subtraction Tables", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the app name line, a newline, then the https store address.
        assertEquals("Hi, download this Subtraction Tables app:\nhttps://play.google.com/store/apps/" + PAGE,
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
