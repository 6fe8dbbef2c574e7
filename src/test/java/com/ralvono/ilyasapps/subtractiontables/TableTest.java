/*
 * Covers the subtraction table screen. It opens the screen either through home and a grid or
 * directly with an intent, with preferences written beforehand. It checks the row count and text,
 * the spoken rows and their timing read from the shadow TextToSpeech, the wording settings, the
 * speed fallback, the table after 100, and the stop on pause.
 */
package com.ralvono.ilyasapps.subtractiontables;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvono.ilyasapps.subtractiontables.Helper.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/**
 * The subtraction table and its reading aloud.
 */
@RunWith(RobolectricTestRunner.class)
public class TableTest {

    /**
     * The value's runtime type picks the setter; any value that is not a Boolean is cast to
     * String.
     */
    static void setting(String key, Object value) {
        SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        // commit writes at once, so a screen opened afterwards reads the new value.
        editor.commit();
    }

    static activity_table fromGrid(int tableType, int number) throws Exception {
        Activity home = Screens.launch();
        Activity grid = Screens.tap(home, tableType == 10 ? R.id.btnMultiplesOfTen : R.id.btnMultiplesOfTwenty);
        int id = grid.getResources().getIdentifier("btn_" + number, "id", grid.getPackageName());
        // Each grid number button has the id name btn_ followed by its number.
        return (activity_table) Screens.tap(grid, id);
    }

    static ActivityController<activity_table> open(int number) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity_table.class)
                .putExtra("TableNumber", number).putExtra("TableType", 10);
        return Robolectric.buildActivity(activity_table.class, intent).setup();
    }

    static List<String> spoken() {
        // Every text sent to the shared speaker's engine, in order.
        return shadowOf(MyApplication.speaker.textToSpeech).getSpokenTextList();
    }

    static void wait(int millis) {
        // Moves the main looper's clock forward, running the delayed steps that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void tableShowsARowForEachNumberUpToTheTableType() throws Exception {
        activity_table table = fromGrid(20, 7);
        ListView list = table.findViewById(R.id.tableList);

        assertEquals("7 Subtraction Table", table.getTitle().toString());
        // A type 20 table has 20 rows, subtracting 1 to 20.
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("7  -  1  =  6", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        // The last row goes below zero: 7 - 20 = -13.
        assertEquals("7  -  20  =  -13", ((TextView) list.getAdapter().getView(19, null, list)).getText().toString());
    }

    @Test
    public void rowsAreReadOneBySecondAndTheNextTableFollows() throws Exception {
        // The speed is stored as a string of milliseconds.
        setting("pronunciationSpeed", "2000");
        setting("AutomaticShuffle", true);
        activity_table table = fromGrid(10, 7);

        // Nothing is spoken at once; the first row comes after one second.
        assertEquals(List.of(), spoken());
        wait(1000);
        // At 1 s the first row is spoken.
        assertEquals(List.of("7 minus 1 equals 6"), spoken());
        wait(2000);
        // At 3 s the second row follows 2000 ms after the first.
        assertEquals(List.of("7 minus 1 equals 6", "7 minus 2 equals 5"), spoken());

        // the tenth row at 19 s, the end of the table at 21 s, table 8 one second later
        wait(20000);
        // Index 9 is the tenth row.
        assertEquals("7 minus 10 equals -3", spoken().get(9));
        assertEquals("8 Subtraction Table", table.getTitle().toString());
        assertEquals("8 minus 1 equals 7", spoken().get(10));
    }

    @Test
    public void tablePronunciationPicksTheWording() throws Exception {
        setting("tablePronunciation", "2");
        // Setting "2" says "is" where the default says "equals".
        assertEquals("9 minus 3 is 6", open(9).get().speechItems.get(2));
        setting("tablePronunciation", "20");
        assertEquals("9 3 za 6", open(9).get().speechItems.get(2));
    }

    @Test
    public void speedThatIsNoNumberKeepsTheEarlierDelay() throws Exception {
        setting("pronunciationSpeed", "1500");
        ActivityController<activity_table> table = open(5);
        // A value that is not a number; the earlier 1500 must stay.
        setting("pronunciationSpeed", "fast");
        table.pause().resume();

        assertEquals(1500, table.get().speechDelay);
    }

    @Test
    public void tableAfterHundredIsTwo() throws Exception {
        activity_table table = open(100).get();
        // advanceTable on table 100 wraps around to 2.
        activity_table.advanceTable(table);

        assertEquals(2, table.currentTable);
        assertEquals("2 Subtraction Table", table.getTitle().toString());
    }

    @Test
    public void pausingStopsTheReading() throws Exception {
        ActivityController<activity_table> table = open(6);
        wait(1000);
        // Pausing removes the pending reading step, so the minute that follows speaks nothing
        // more.
        table.pause();
        wait(60000);

        assertEquals(List.of("6 minus 1 equals 5"), spoken());
    }
}
