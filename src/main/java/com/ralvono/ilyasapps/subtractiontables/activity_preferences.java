/*
 * Opens the preferences screen by putting a PreferencesFragment in the window's content area
 * through the framework fragment manager.
 */
package com.ralvono.ilyasapps.subtractiontables;

import android.os.Bundle;

import ui.screens.BaseActivity;
import ui.screens.PreferencesFragment;

/**
 * Settings screen: shows PreferencesFragment in place of the content.
 */
public class activity_preferences extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replacing android.R.id.content makes the fragment fill the whole screen.
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new PreferencesFragment()).commit();
    }
}
