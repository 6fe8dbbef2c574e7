/*
 * Drives the app through Robolectric from the launcher intent. It checks the home buttons, the
 * grids of numbered buttons and their colours, table launches with their intent extras and
 * analytics lines, the ad load, and the screen wake lock. Each check reads the effects the screens
 * leave behind: started intents, Analytics log lines, view state, the AdView's last request, and
 * the latest wake lock.
 */
package com.ralvono.ilyasapps.subtractiontables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.ralvono.ilyasapps.subtractiontables.Helper.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Home, the table grid, and what every screen sets up: its ad and its wake lock.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAndGridTest {

    /**
     * Gathers the messages logged under "Analytics", in the order they were written, so a test can
     * compare them with the events it expects.
     */
    static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void homeButtonsOpenTheGridsAndTheDifficultyScreen() throws Exception {
        // Each tap below opens a new screen from home's next started intent, so home stays the
        // same activity throughout.
        Activity home = Screens.launch();

        activity_main grid10 = (activity_main) Screens.tap(home, R.id.btnMultiplesOfTen);
        activity_main grid20 = (activity_main) Screens.tap(home, R.id.btnMultiplesOfTwenty);
        // This button logs the third event, with value 30.
        Activity difficulty = Screens.tap(home, R.id.btnPracticeTest);

        assertEquals(10, grid10.tableType);
        assertEquals("Subtractions upto 10", grid10.getTitle().toString());
        assertEquals(20, grid20.tableType);
        assertEquals("Subtractions upto 20", grid20.getTitle().toString());
        assertTrue(difficulty instanceof activity_game_type);
        // One event per home button, in tap order; a missing or extra line fails the check.
        assertEquals(List.of("multiple_types_click: 10", "multiple_types_click: 20",
                "multiple_types_click: 30"), events());
    }

    @Test
    public void gridNumberOpensItsTableAndEveryLaterTableShowsAnAd() throws Exception {
        // The counter is a static field, so it is set to a known zero before the taps that count.
        MyApplication.tableOpenCount = 0;
        Activity home = Screens.launch();
        activity_main grid = (activity_main) Screens.tap(home, R.id.btnMultiplesOfTwenty);
        GridLayout gridLayout = grid.findViewById(R.id.gridLayout);
        // The twenty grid has 100 buttons laid out in 4 columns at the default width.
        assertEquals(100, gridLayout.getChildCount());
        assertEquals(4, gridLayout.getColumnCount());

        grid.findViewById(R.id.btn_7).performClick();
        // The intent is read after the first tap and before the second, so it belongs to button 7.
        Intent table = shadowOf(grid).getNextStartedActivity();
        // The request is kept so it can be compared after the second table opens.
        AdRequest firstAd = grid.adView.request;
        grid.findViewById(R.id.btn_8).performClick();

        assertEquals(activity_table.class.getName(), table.getComponent().getClassName());
        assertEquals(7, table.getIntExtra("TableNumber", 0));
        assertEquals(20, table.getIntExtra("TableType", 0));
        assertTrue(events().contains("tables_buttons_click: 7"));
        // Another object here shows that the second table open loaded a new ad.
        assertNotSame(firstAd, grid.adView.request);
        // Both taps count, even though only one started intent was read.
        assertEquals(2, MyApplication.tableOpenCount);
    }

    @Test
    @Config(qualifiers = "w480dp")
    public void eachGridRowTakesTheNextColourForTheWidthItHas() throws Exception {
        Activity home = Screens.launch();
        activity_main grid = (activity_main) Screens.tap(home, R.id.btnMultiplesOfTen);
        int[] colours = {R.drawable.green_button, R.drawable.yellow_button, R.drawable.blue_button,
                R.drawable.red_button, R.drawable.purple_button};

        assertEquals(6, ((GridLayout) grid.findViewById(R.id.gridLayout)).getColumnCount());
        // button i is in row (i - 1) / 6; after five rows the colours start again
        for (int i : new int[] {1, 6, 7, 30, 31}) {
            int id = grid.getResources().getIdentifier("btn_" + i, "id", grid.getPackageName());
            // For example, i = 7 is row 1 and gets yellow, i = 30 is row 4 and gets purple, and i
            // = 31 is row 5, which wraps to green.
            assertEquals("btn_" + i, colours[(i - 1) / 6 % 5],
                    shadowOf(grid.findViewById(id).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    @Config(qualifiers = "w480dp", fontScale = 1.3f)
    public void largerSystemFontKeepsTheColumnsThatFitTheWidth() throws Exception {
        Activity home = Screens.launch();
        activity_main grid = (activity_main) Screens.tap(home, R.id.btnMultiplesOfTen);

        assertEquals(6, ((GridLayout) grid.findViewById(R.id.gridLayout)).getColumnCount());
    }

    @Test
    public void adIsLoadedOnceAfterTheFirstLayout() throws Exception {
        Activity home = Screens.launch();
        activity_main grid = (activity_main) Screens.tap(home, R.id.btnMultiplesOfTen);
        LinearLayout adLayout = grid.findViewById(R.id.adLayout);
        AdRequest loaded = grid.adView.request;

        // Forcing a second layout pass and running the looper shows whether the layout listener
        // would load a second ad.
        adLayout.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, adLayout.getChildCount());
        assertSame(grid.adView, adLayout.getChildAt(0));
        assertNotNull(loaded);
        // The same request object means no new load happened after the first.
        assertSame(loaded, grid.adView.request);
    }

    @Test
    public void screenStaysOnForTenMinutes() throws Exception {
        Screens.launch();
        // The latest wake lock is the one the launched screen took.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());

        // Moving the looper's clock forward ten minutes lets the lock time out; it is not released
        // by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertFalse(lock.isHeld());
    }
}
