/*
 * Reacts to the quiz's answer switch by setting the screen's field, storing the new value and
 * showing or hiding Next.
 */
package listener;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;

import com.ralvono.ilyasapps.subtractiontables.activity_quiz;

/**
 * The quiz's answer switch: stores it as the "AnswerSwitch" preference and shows the Next button
 * only while it is on.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final activity_quiz activity;
    public final int optionIndex;

    public CheckedChangeListener(activity_quiz activity, int optionIndex) {
        this.activity = activity;
        this.optionIndex = optionIndex;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The screen's field mirrors the switch, so other quiz code can read it without asking the
        // view.
        activity.answerSwitchOn = isChecked;
        // apply() writes in the background; the tests show the screen reading this preference
        // again when it resumes.
        PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).edit()
                .putBoolean("AnswerSwitch", isChecked).apply();
        // GONE also frees the button's space in the layout, whereas INVISIBLE would keep it.
        activity.nextQuestionButton.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
