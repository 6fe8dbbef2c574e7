/*
 * Click handler for the game-type buttons. It calls activity.startQuiz with a number picked from
 * the button's fixed position.
 */
package ui.screens;

import android.view.View;

import com.ralvono.ilyasapps.subtractiontables.activity_game_type;

/**
 * Maps the button position to a value for startQuiz: 0 gives 10, 1 gives 20, 2 gives 50, and
 * any other index gives 100.
 */
public final class GameTypeClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so each button needs its own listener instance. Negative values also
     * fall to the default case.
     */
    public final int optionIndex;
    public final activity_game_type activity;


    public GameTypeClickListener(activity_game_type activity, int optionIndex) {
        this.optionIndex = optionIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (optionIndex) {
            case 0:
                activity.startQuiz(10);
                break;
            case 1:
                activity.startQuiz(20);
                break;
            case 2:
                activity.startQuiz(50);
                break;
            default:
                activity.startQuiz(100);
                break;
        }
    }
}
