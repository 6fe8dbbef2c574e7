/*
 * Checks startup: Robolectric creates the manifest's MyApplication, whose onCreate sets the shared
 * speaker, and the launcher intent then opens activity_home with its three labelled buttons.
 */
package com.ralvono.ilyasapps.subtractiontables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import com.ralvono.ilyasapps.subtractiontables.Helper.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does: MyApplication, then the launcher intent's activity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherIntentOpensHomeWithItsThreeButtons() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The application's onCreate has already run before the test body, so the speaker exists.
        assertNotNull(MyApplication.speaker);

        Activity home = Screens.launch();

        // The launcher intent resolves to activity_home.
        assertTrue(home instanceof activity_home);
        assertEquals("upto 10", ((Button) home.findViewById(R.id.btnMultiplesOfTen)).getText().toString());
        assertEquals("upto 20", ((Button) home.findViewById(R.id.btnMultiplesOfTwenty)).getText().toString());
        assertEquals("Practice test", ((Button) home.findViewById(R.id.btnPracticeTest)).getText().toString());
    }
}
