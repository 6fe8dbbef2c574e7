/*
 * One click handler serves every quiz button, and its action is chosen by a fixed position: check
 * an answer, go to the next question, exit, or restart after game over.
 */
package ui.screens;

import android.view.View;

import com.ralvono.ilyasapps.subtractiontables.activity_quiz;

public final class QuizClickListener implements View.OnClickListener {

    public final int optionIndex;
    public final activity_quiz activity;

    public QuizClickListener(activity_quiz activity, int optionIndex) {
        this.optionIndex = optionIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (optionIndex) {
            case 0:
                // Reads the choice field at click time, so it checks whatever value that field
                // holds now.
                activity.checkAnswer(activity.choice1);
                break;
            case 1:
                activity.checkAnswer(activity.choice2);
                break;
            case 2:
                activity.checkAnswer(activity.choice3);
                break;
            case 3:
                activity.checkAnswer(activity.choice4);
                break;
            case 4:
                activity.generateQuestion();
                break;
            case 5:
                activity.finish();
                break;
            default:
                // Needs adShower and gameOverDialog to be set. The ad is shown before the quiz
                // resets and before the dialog closes.
                activity.adShower.showAd();
                activity.resetQuiz();
                activity.gameOverDialog.dismiss();
                break;
        }
    }
}
