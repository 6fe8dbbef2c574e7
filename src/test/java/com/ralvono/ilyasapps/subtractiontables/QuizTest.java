/*
 * Covers the difficulty screen and the quiz. It starts the quiz from the intent a difficulty
 * button starts, then taps the choice buttons by comparing their text with quizState.answer. It
 * checks scores, the game-over dialog with its stars and pass or fail text, what happens with the
 * answer switch off and on, question generation at each level, and restarting or leaving the quiz.
 */
package com.ralvono.ilyasapps.subtractiontables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The difficulty screen, the quiz, its game-over dialog and its answer switch.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Opens home, then the difficulty screen through the Practice test button.
     */
    static Activity difficulty() throws Exception {
        Activity home = Screens.launch();
        return Screens.tap(home, R.id.btnPracticeTest);
    }

    /**
     * Returns the controller so that tests can pause and resume the quiz.
     */
    static ActivityController<activity_quiz> quiz(int button) throws Exception {
        Activity difficulty = difficulty();
        difficulty.findViewById(button).performClick();
        Intent intent = shadowOf(difficulty).getNextStartedActivity();
        ActivityController<activity_quiz> quiz = Robolectric.buildActivity(activity_quiz.class, intent).setup();
        // Running the looper lets work posted during setup, such as the ad load, finish before the
        // test acts.
        shadowOf(Looper.getMainLooper()).idle();
        return quiz;
    }

    static Button[] choices(activity_quiz quiz) {
        return new Button[] {quiz.choice1, quiz.choice2, quiz.choice3, quiz.choice4};
    }

    /**
     * Finds the first button whose text does or does not equal the answer. It relies on exactly
     * one choice being right, so a wrong one exists whenever the other three differ from it.
     */
    static Button choice(activity_quiz quiz, boolean right) {
        for (Button choice : choices(quiz)) {
            if (choice.getText().toString().equals("" + quiz.quizState.answer) == right) {
                return choice;
            }
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " choice");
    }

    // answers a whole game of 20 with the switch off: the first `right` answers right
    static void play(activity_quiz quiz, int right) {
        for (int i = 0; i < 20; i++) {
            // For example, right = 12 gives 12 correct and 8 incorrect answers out of 20.
            choice(quiz, i < right).performClick();
        }
    }

    /**
     * Star numbers 1 to 3 in order, holding only those that are visible.
     */
    static List<Integer> visibleStars(activity_quiz quiz) {
        List<Integer> stars = new ArrayList<>();
        View[] views = {quiz.star1, quiz.star2, quiz.star3};
        for (int i = 0; i < 3; i++) {
            if (views[i].getVisibility() == View.VISIBLE) {
                stars.add(i + 1);
            }
        }
        return stars;
    }

    @Test
    public void difficultyButtonsStartTheQuizAtTheirLevels() throws Exception {
        Activity difficulty = difficulty();
        int[] buttons = {R.id.btnEasy, R.id.btnNormal, R.id.btnHard, R.id.btnVeryHard};
        int[] levels = {10, 20, 50, 100};

        for (int i = 0; i < 4; i++) {
            difficulty.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(difficulty).getNextStartedActivity();
            assertEquals(activity_quiz.class.getName(), intent.getComponent().getClassName());
            // Easy, Normal, Hard and Very hard pass 10, 20, 50 and 100 as QuizType.
            assertEquals(levels[i], intent.getIntExtra("QuizType", 0));
        }
    }

    @Test
    public void twentyAnswersEndInTheGameOverDialog() throws Exception {
        activity_quiz quiz = quiz(R.id.btnEasy).get();
        assertEquals("Subtraction Exam", quiz.getTitle().toString());
        assertEquals(quiz.quizState.firstNumber + " - " + quiz.quizState.secondNumber,
                quiz.questionText.getText().toString());

        choice(quiz, true).performClick();
        assertEquals("Score : 1", quiz.scoreText.getText().toString());
        // With the switch off a new question follows at once, so the state is back to 3,
        // unanswered.
        assertEquals(3, quiz.quizState.answerState);

        // Loop indexes 1 to 14 answer right, so the game ends with 1 + 14 = 15 correct and 5
        // incorrect.
        for (int i = 1; i < 20; i++) {
            choice(quiz, i < 15).performClick();
        }
        assertTrue(quiz.gameOverDialog.isShowing());
        assertEquals("GAME OVER! Score is 15 points", quiz.gamePointsText.getText().toString());
        assertEquals("CORRECT: 15", quiz.correctText.getText().toString());
        assertEquals("INCORRECT: 5", quiz.incorrectText.getText().toString());
        // 15 correct shows all three stars.
        assertEquals(List.of(1, 2, 3), visibleStars(quiz));
        assertEquals("PASS", quiz.passFailText.getText().toString());

        quiz.exitButton.performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void starsAndPassFollowTheCorrectCount() throws Exception {
        activity_quiz quiz = quiz(R.id.btnNormal).get();
        // Each round plays a full game. The rows pair up: 9 correct shows star 2 and FAIL, 10
        // shows star 2 and PASS, and 11 and 14 show stars 1 and 3 and PASS.
        int[] correct = {9, 10, 11, 14};
        List<?>[] stars = {List.of(2), List.of(2), List.of(1, 3), List.of(1, 3)};
        String[] result = {"FAIL", "PASS", "PASS", "PASS"};

        for (int i = 0; i < correct.length; i++) {
            play(quiz, correct[i]);
            assertEquals("" + correct[i], stars[i], visibleStars(quiz));
            assertEquals("" + correct[i], result[i], quiz.passFailText.getText().toString());
            // New game resets the counts, so each round starts from zero in the same screen.
            quiz.newGameButton.performClick();
        }
    }

    @Test
    public void onlyTheFirstTapOnAQuestionCountsAndNothingAfterTwenty() throws Exception {
        activity_quiz quiz = quiz(R.id.btnEasy).get();
        // With the switch on the question stays after a tap, so a second tap on it can be tried.
        quiz.answerSwitch.setChecked(true);

        choice(quiz, false).performClick();
        choice(quiz, true).performClick();
        assertEquals(1, quiz.quizState.questionCount);
        assertEquals(0, quiz.quizState.correctCount);
        // The first, wrong tap counted; the right tap after it was ignored.
        assertEquals(1, quiz.quizState.incorrectCount);

        for (int i = 1; i < 20; i++) {
            // Next is needed to move on while the switch is on.
            quiz.nextQuestionButton.performClick();
            choice(quiz, true).performClick();
        }
        // A 21st tap after the game is over changes no count.
        choice(quiz, true).performClick();
        assertEquals(20, quiz.quizState.questionCount);
        // 19 right in all, because the first question was answered wrong.
        assertEquals(19, quiz.quizState.correctCount);
    }

    @Test
    public void answerIsOneOfTheFourChoicesAtEachLevel() throws Exception {
        int[] buttons = {R.id.btnEasy, R.id.btnNormal, R.id.btnHard, R.id.btnVeryHard};
        for (int button : buttons) {
            activity_quiz quiz = quiz(button).get();
            for (int i = 0; i < 50; i++) {
                // generateQuestion is called directly, 50 times per level, to sample many random
                // questions.
                quiz.generateQuestion();
                int matches = 0;
                for (Button choice : choices(quiz)) {
                    matches += choice.getText().toString().equals("" + quiz.quizState.answer) ? 1 : 0;
                }
                // The question text serves as the failure message.
                assertEquals(quiz.quizState.question, 1, matches);
                assertEquals(quiz.quizState.firstNumber - quiz.quizState.secondNumber, quiz.quizState.answer);
            }
        }
    }

    @Test
    public void newGameStartsAgainWithAnAdAndBackCloses() throws Exception {
        activity_quiz quiz = quiz(R.id.btnHard).get();
        // Kept so the ad after New game can be told apart from this one.
        AdRequest shown = quiz.adView.request;
        play(quiz, 12);

        quiz.newGameButton.performClick();
        assertFalse(quiz.gameOverDialog.isShowing());
        assertEquals(0, quiz.quizState.questionCount);
        assertEquals("Score : 0", quiz.scoreText.getText().toString());
        assertNotSame(shown, quiz.adView.request);

        play(quiz, 12);
        // The back key on the dialog both closes it and finishes the quiz.
        quiz.gameOverDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(quiz.gameOverDialog.isShowing());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void answerSwitchKeepsTheQuestionAndIsStored() throws Exception {
        ActivityController<activity_quiz> controller = quiz(R.id.btnEasy);
        activity_quiz quiz = controller.get();
        // The switch starts off, so Next is hidden.
        assertEquals(View.GONE, quiz.nextQuestionButton.getVisibility());

        // performClick toggles the switch and fires its listener, which shows Next and stores the
        // value.
        quiz.answerSwitch.performClick();
        assertEquals(View.VISIBLE, quiz.nextQuestionButton.getVisibility());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("AnswerSwitch", false));

        String question = quiz.questionText.getText().toString();
        choice(quiz, true).performClick();
        assertEquals(question, quiz.questionText.getText().toString());
        // 1 marks a correct answer, held until Next is tapped.
        assertEquals(1, quiz.quizState.answerState);
        quiz.nextQuestionButton.performClick();
        assertEquals(3, quiz.quizState.answerState);

        // turned off in the settings, it is off again on return to the screen
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("AnswerSwitch", false).commit();
        // The screen reads the stored switch again when it resumes.
        controller.pause().resume();
        assertFalse(quiz.answerSwitch.isChecked());
        assertEquals(View.GONE, quiz.nextQuestionButton.getVisibility());
    }
}
