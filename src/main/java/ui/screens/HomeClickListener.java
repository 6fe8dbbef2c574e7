/*
 * Click handler for the home screen's buttons. It calls openTableScreen on the activity with a
 * number picked from the button's fixed position.
 */
package ui.screens;

import android.view.View;

import com.ralvono.ilyasapps.subtractiontables.activity_home;

/**
 * Maps the button position to a value for openTableScreen: 0 gives 10, 1 gives 20, and any other
 * index gives 30.
 */
public final class HomeClickListener implements View.OnClickListener {

    /**
     * Set once per listener, so every click on a given button passes the same value.
     */
    public final int optionIndex;
    public final activity_home activity;

    public HomeClickListener(activity_home activity, int optionIndex) {
        this.optionIndex = optionIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (optionIndex) {
            case 0:
                activity.openTableScreen(10);
                break;
            case 1:
                activity.openTableScreen(20);
                break;
            default:
                activity.openTableScreen(30);
                break;
        }
    }
}
