/*
 * Lets the user pick one of four quiz difficulties. onCreate binds four buttons and gives each a
 * GameTypeClickListener built with this activity and the button's index, 0 to 3. startQuiz opens
 * the quiz screen and passes the given value in the "QuizType" extra, which the quiz reads as its
 * level.
 */
package com.ralvono.ilyasapps.subtractiontables;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import ui.screens.BaseActivity;
import ui.screens.GameTypeClickListener;

public class activity_game_type extends BaseActivity {
    public static final int defaultType = 0;
    /**
     * Set to this in onCreate; startQuiz uses it as the Intent's context, so startQuiz must not
     * run before onCreate.
     */
    public activity_game_type context;
    public Button btnEasy, btnNormal, btnHard, btnVeryHard;

    public final void startQuiz(int quizType) {
        Intent intent = new Intent(context, activity_quiz.class);

        // activity_quiz casts this extra to Integer and uses it as its question level; values
        // other than 10, 20, 50 or 100 make its second operand 0.
        intent.putExtra("QuizType", quizType);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_type_activity);
        context = this;
        btnEasy = findViewById(R.id.btnEasy);
        btnNormal = findViewById(R.id.btnNormal);
        btnHard = findViewById(R.id.btnHard);
        btnVeryHard = findViewById(R.id.btnVeryHard);

        // Each listener gets the button's position, 0 to 3 from easiest to hardest, rather than a
        // level value.
        btnEasy.setOnClickListener(new GameTypeClickListener(this, 0));
        btnNormal.setOnClickListener(new GameTypeClickListener(this, 1));
        btnHard.setOnClickListener(new GameTypeClickListener(this, 2));
        btnVeryHard.setOnClickListener(new GameTypeClickListener(this, 3));
    }
}
