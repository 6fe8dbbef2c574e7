/*
 * Runs a 20-question multiple-choice arithmetic quiz and shows a result dialog at the end.
 * resetQuiz starts a game with a fresh QuizState set to subtraction at the level from the
 * "QuizType" extra, and generateQuestion fills in the question and four shuffled choices.
 * checkAnswer grades a pressed choice, updates the score, colours the button and, unless the
 * answer switch is on, moves to the next question. On the twentieth counted answer it fills in the
 * stars and pass or fail text and shows the game-over dialog. The switch value comes from shared
 * preferences and is read again in onResume.
 */
package com.ralvono.ilyasapps.subtractiontables;

import logging.Logger;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import helper.GameOverHelper;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listener.CheckedChangeListener;

import util.RandomUtils;

import ui.screens.BaseActivity;
import ui.screens.QuizClickListener;
import ui.screens.QuizKeyListener;

import data.QuizState;

public class activity_quiz extends BaseActivity {
    public static final int defaultType = 0;
    public final String logTag = "activity_quiz";
    /**
     * Holds all per-game values and is replaced by resetQuiz. answerState is 3 while the current
     * question is unanswered, 1 after a correct answer and 2 after a wrong one.
     */
    public QuizState quizState;

    // scoreboard
    public TextView scoreText;
    public TextView gamePointsText;
    public TextView correctText;
    public TextView incorrectText;
    public TextView passFailText;

    // question
    public TextView questionText;

    // color
    public int whiteColor;
    public int incorrectColor;
    public int correctColor;
    public int passColor;
    public int failColor;

    // stars
    public ImageView star1, star2, star3;

    // buttons
    public Button choice1, choice2, choice3, choice4;
    public Button nextQuestionButton;

    // Dialog
    public Dialog gameOverDialog;
    public Button exitButton;
    public Button newGameButton;

    // quiz helper
    public GameOverHelper quizHelper;
    /**
     * The level from the intent; generateQuestion gives 10, 20, 50 and 100 their own operand
     * ranges.
     */
    public int quizType;

    // switch
    public SwitchMaterial answerSwitch;
    /**
     * While true, answering does not move on to a new question, and the next question button is
     * visible.
     */
    public boolean answerSwitchOn = false;

    /**
     * Only the first press on a question, while answerState is 3, counts toward questionCount and
     * the correct or incorrect tally; later presses on the same question only recolour the pressed
     * button.
     */
    public final void checkAnswer(Button btn) {
        int answer = Integer.parseInt(btn.getText().toString());

        // Once 20 answers are counted, presses change no counts.
        if (!(this.quizState.questionCount == 20)) {
            if (this.quizState.answerState == 3) {
                this.quizState.questionCount++;

                if (answer == this.quizState.answer) {
                    this.quizState.answerState = 1; // correct
                    this.quizState.correctCount++;
                } else {
                    this.quizState.answerState = 2; // incorrect
                    this.quizState.incorrectCount++;
                }

            } else {

                if (answer == this.quizState.answer) {
                    this.quizState.answerState = 1; // correct
                } else {
                    this.quizState.answerState = 2;
                }

            }
        }

        /* atualiza campo de texto que mostra o score na tela */
        scoreText.setText("Score : " + this.quizState.correctCount);

        if (this.quizState.answerState == 1) {
            btn.setBackgroundColor(correctColor);
        } else if (this.quizState.answerState == 2) {
            btn.setBackgroundColor(incorrectColor);
        }

        // True on the answer that made the count 20, and again on any later press, since the count
        // no longer changes, so the dialog is refilled and shown again.
        if (this.quizState.questionCount == 20) {
            /* Game Over, fill in and show the result dialog */
            activity_quiz quiz = (activity_quiz) quizHelper.target;
            String correct = String.valueOf(quiz.quizState.correctCount);
            String incorrect = String.valueOf(quiz.quizState.incorrectCount);
            quiz.gamePointsText.setText("GAME OVER! Score is " + correct + " points");
            quiz.correctText.setText("CORRECT: " + correct);
            quiz.incorrectText.setText("INCORRECT: " + incorrect);

            // Stars by score: 10 or fewer shows only the middle star, 11 to 14 shows the outer
            // two, and 15 or more shows all three. For example, 12 shows star1 and star3.
            int points = quiz.quizState.correctCount;
            if (points <= 10) {
                quiz.star1.setVisibility(View.GONE);
                quiz.star2.setVisibility(View.VISIBLE);
                quiz.star3.setVisibility(View.GONE);
            } else if (points > 10 && points < 15) {
                quiz.star1.setVisibility(View.VISIBLE);
                quiz.star2.setVisibility(View.GONE);
                quiz.star3.setVisibility(View.VISIBLE);
            } else if (points >= 15) {
                quiz.star1.setVisibility(View.VISIBLE);
                quiz.star2.setVisibility(View.VISIBLE);
                quiz.star3.setVisibility(View.VISIBLE);
            }

            String result;
            // The pass mark is 10 of 20, so a score of exactly 10 passes while showing one star.
            if (quiz.quizState.correctCount >= 10) {
                quiz.passFailText.setTextColor(quiz.passColor);
                result = "PASS";
            } else {
                quiz.passFailText.setTextColor(quiz.failColor);
                result = "FAIL";
            }
            quiz.passFailText.setText(result);
            quiz.gameOverDialog.show();
        }

        // Switch display next question automatically
        if (!answerSwitchOn) {
            generateQuestion();
        }
    }

    /**
     * A new question is made only while fewer than 20 are counted; after that it only redraws the
     * current question and resets the button colours.
     */
    public final void generateQuestion() {

        if (this.quizState.questionCount < 20) {
            int level = this.quizState.level;

            this.quizState.firstNumber = RandomUtils.randomNumber(level);

            // The second operand's bounds depend on the level: 1 to 10 for levels 10 and 20, 11 to
            // 15 for 50, and 16 to 20 for 100.
            if (level == 10 || level == 20) {
                this.quizState.secondNumber = RandomUtils.randomInRange(1, 10);

            } else if (level == 50) {
                this.quizState.secondNumber = RandomUtils.randomInRange(11, 15);

            } else if (level == 100) {
                this.quizState.secondNumber = RandomUtils.randomInRange(16, 20);

            } else {
                this.quizState.secondNumber = 0;
            }

            int quizOperation = this.quizState.operation;

            // resetQuiz sets operation 2, so the subtraction branch is the one used after a reset.
            if (quizOperation == 1) {
                this.quizState.answer = this.quizState.firstNumber + this.quizState.secondNumber;
                this.quizState.question = this.quizState.firstNumber + " + " + this.quizState.secondNumber;
            }
            if (quizOperation == 2) {
                this.quizState.answer = this.quizState.firstNumber - this.quizState.secondNumber;
                this.quizState.question = this.quizState.firstNumber + " - " + this.quizState.secondNumber;
            }

            if (quizOperation == 3) {
                this.quizState.answer = this.quizState.firstNumber * this.quizState.secondNumber;
                this.quizState.question = this.quizState.firstNumber + " * " + this.quizState.secondNumber;
            }
            if (quizOperation == 4) {
                // The first number is rebuilt as a multiple of the second so the quotient is a
                // whole number.
                this.quizState.firstNumber = RandomUtils.randomNumber(level) * this.quizState.secondNumber;
                this.quizState.answer = this.quizState.firstNumber / this.quizState.secondNumber;
                this.quizState.question = this.quizState.firstNumber + " / " + this.quizState.secondNumber;
            }

            int answer = this.quizState.answer;
            int a;
            int c1, c2, c3, c4;

            // Offset for the wrong choices: -1 at level 10 when the answer is above 1, -10 at
            // levels 20, 50 and 100, and +1 otherwise.
            if (answer > 1 && level == 10) {
                a = -1;
            } else if (level == 50 || level == 20 || level == 100) {
                a = -10;
            } else {
                a = 1;
            }

            // Worked case at level 10: 7 - 3 has answer 4 and a = -1, so c1 = 3, c2 = 5, c3 = 9
            // and c4 = 6. c3 only feeds c4 and is not offered as a choice.
            if (level == 10) {
                c1 = (this.quizState.firstNumber + a) - this.quizState.secondNumber;
                c2 = (this.quizState.firstNumber + a) + 2 - this.quizState.secondNumber;
                c3 = (this.quizState.firstNumber + a) + 3;
                c4 = c3 - this.quizState.secondNumber;
            } else {
                // Worked case at level 20: 15 - 4 has answer 11 and a = -10, so c1 = 1, c2 = 21
                // and c4 = 31.
                c1 = (this.quizState.firstNumber + a) - this.quizState.secondNumber;
                c2 = (this.quizState.firstNumber + a) + 20 - this.quizState.secondNumber;
                c3 = (this.quizState.firstNumber + a) + 30;
                c4 = c3 - this.quizState.secondNumber;
            }

            /* Array de alternativas, com a resposta correta. */
            List<Integer> choices = new ArrayList<Integer>();

            // For subtraction, the wrong choices sit at answer + a, + a + 2 and + a + 3 at level
            // 10, or at answer + a, + a + 20 and + a + 30 otherwise. Since a is never 0, the four
            // values are always distinct.
            choices.add(c1);
            choices.add(c2);
            choices.add(c4);
            choices.add(answer);

            // The shuffle puts the correct answer on a random button.
            Collections.shuffle(choices);

            this.quizState.firstChoice = choices.get(0);
            this.quizState.secondChoice = choices.get(1);
            this.quizState.thirdChoice = choices.get(2);
            this.quizState.fourthChoice = choices.get(3);

            // Marks the new question unanswered, so the next press is counted.
            this.quizState.answerState = 3;
        }

        // This runs even after the twentieth answer, so the last question stays on screen.
        questionText.setText(this.quizState.question);
        choice1.setText("" + this.quizState.firstChoice);
        choice2.setText("" + this.quizState.secondChoice);
        choice3.setText("" + this.quizState.thirdChoice);
        choice4.setText("" + this.quizState.fourthChoice);

        // Clears the green or red left on a button by the previous answer.
        choice1.setBackgroundColor(whiteColor);
        choice2.setBackgroundColor(whiteColor);
        choice3.setBackgroundColor(whiteColor);
        choice4.setBackgroundColor(whiteColor);
    }

    public final void resetQuiz() {

        quizState = new QuizState();
        quizState.operation = 2;
        // The level comes from quizType, which onCreate reads from the intent before calling this
        // method.
        quizState.level = this.quizType;
        quizState.questionCount = 0;
        quizState.correctCount = 0;
        quizState.incorrectCount = 0;
        quizState.answerState = 3;
        quizState.firstNumber = 0;
        quizState.secondNumber = 0;
        quizState.answer = 0;

        scoreText.setText("Score : " + this.quizState.correctCount);
        generateQuestion();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_activity);

        this.whiteColor = getResources().getColor(R.color.white);
        this.incorrectColor = getResources().getColor(R.color.incorrect);
        this.correctColor = getResources().getColor(R.color.correct);
        this.passColor = getResources().getColor(R.color.pass);
        this.failColor = getResources().getColor(R.color.fail);

        // Score
        questionText = (TextView) findViewById(R.id.question);
        scoreText = (TextView) findViewById(R.id.scoreText);

        Intent intent = getIntent();
        this.quizType = (Integer) intent.getSerializableExtra("QuizType");

        /* titulo */
        super.setTitle("Subtraction Exam");
        choice1 = (Button) findViewById(R.id.choice1);
        choice2 = (Button) findViewById(R.id.choice2);
        choice3 = (Button) findViewById(R.id.choice3);
        choice4 = (Button) findViewById(R.id.choice4);

        // switch mode button method onCreate
        answerSwitch = (SwitchMaterial) findViewById(R.id.answerSwitch);
        answerSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));

        // buttons events
        choice1.setOnClickListener(new QuizClickListener(this, 0));
        choice2.setOnClickListener(new QuizClickListener(this, 1));
        choice3.setOnClickListener(new QuizClickListener(this, 2));
        choice4.setOnClickListener(new QuizClickListener(this, 3));

        // The listeners and buttons above must exist before acquireWakeLock and resetQuiz run, since
        // resetQuiz writes to the choice buttons.
        acquireWakeLock();

        //  NEXT QUESTION BUTTON
        nextQuestionButton = (Button) findViewById(R.id.next_question_btn);
        nextQuestionButton.setOnClickListener(new QuizClickListener(this, 4));

        // the next question button is only shown when the answer switch is on
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The switch listener is registered above, so setChecked here can trigger it when the
        // stored value differs from the switch's current state.
        answerSwitchOn = sharedPreferences.getBoolean("AnswerSwitch", false);
        answerSwitch.setChecked(answerSwitchOn);

        if (answerSwitchOn) {
            nextQuestionButton.setVisibility(View.VISIBLE);
        } else {
            nextQuestionButton.setVisibility(View.GONE);
        }

        // checkAnswer reaches the dialog's views through this target.
        quizHelper = new GameOverHelper(0);
        quizHelper.target = this;

        // Dialog
        gameOverDialog = new Dialog(self);
        // The dialog cannot be closed by touching outside it; back key presses go to
        // QuizKeyListener.
        gameOverDialog.setCanceledOnTouchOutside(false);
        gameOverDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        gameOverDialog.setContentView(R.layout.activity_game_over_dialog);

        // GAME OVER DIALOG
        gamePointsText = (TextView) gameOverDialog.findViewById(R.id.gamePoints);
        correctText = (TextView) gameOverDialog.findViewById(R.id.correct);
        incorrectText = (TextView) gameOverDialog.findViewById(R.id.incorrect);
        passFailText = (TextView) gameOverDialog.findViewById(R.id.passfail);

        // Star
        star1 = (ImageView) gameOverDialog.findViewById(R.id.star1);
        star2 = (ImageView) gameOverDialog.findViewById(R.id.star2);
        star3 = (ImageView) gameOverDialog.findViewById(R.id.star3);

        // Dialog Buttons
        exitButton = (Button) gameOverDialog.findViewById(R.id.exit);
        newGameButton = (Button) gameOverDialog.findViewById(R.id.newgame);

        // exit button
        exitButton.setOnClickListener(new QuizClickListener(this, 5));

        // new game button
        newGameButton.setOnClickListener(new QuizClickListener(this, 6));

        // back press
        gameOverDialog.setOnKeyListener(new QuizKeyListener(this));

        loadAd(this);

        // Generate new question
        resetQuiz();
    }

    @Override
    public final void onDestroy() {
        try {
            // Drops the ad reference first; each step's exception is logged rather than thrown.
            if (adShower != null) {
                adShower = null;
            }
        } catch (Exception e) {
            try {
                Logger.error(logTag, e);
            } catch (Exception logFailure) {
                Logger.error(logTag, logFailure);
                return;
            }
        }
        try {
            super.onDestroy();
        } catch (Exception e) {
            Logger.error(logTag, e);
        }
    }

    @Override
    public final void onResume() {
        // Reads the preference again so a switch value changed while this screen was paused takes
        // effect on return.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        answerSwitchOn = sharedPreferences.getBoolean("AnswerSwitch", false);
        answerSwitch.setChecked(answerSwitchOn);

        if (answerSwitchOn) {
            nextQuestionButton.setVisibility(View.VISIBLE);
        } else {
            nextQuestionButton.setVisibility(View.GONE);
        }

        super.onResume();
    }

}
