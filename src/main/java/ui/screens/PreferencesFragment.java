/*
 * Fragment that fills itself with the preference screen defined in R.xml.preferences when it is
 * created, after the base onCreate has run.
 */
package ui.screens;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.ralvono.ilyasapps.subtractiontables.R;

public final class PreferencesFragment extends PreferenceFragment {

        @Override
        public final void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);

        }
    }
