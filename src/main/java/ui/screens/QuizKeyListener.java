/*
 * Key handler for a quiz dialog that leaves the quiz when Back is pressed.
 */
package ui.screens;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ralvono.ilyasapps.subtractiontables.activity_quiz;

public final class QuizKeyListener implements DialogInterface.OnKeyListener {

    public final activity_quiz activity;

    public QuizKeyListener(activity_quiz activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        /* If the 'Back' key is pressed, close the quiz and its dialog. */
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
            // finish only schedules the close, so resetQuiz and dismiss still run afterwards.
            activity.resetQuiz();
            activity.gameOverDialog.dismiss();
        }

        // Returning true consumes every key, not only Back.
        return true;
    }
}
