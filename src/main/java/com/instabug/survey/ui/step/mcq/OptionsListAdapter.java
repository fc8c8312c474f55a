/*
 * Concrete OptionsAdapter used by the multiple-choice fragment; it adds nothing beyond the base
 * adapter.
 */
package com.instabug.survey.ui.step.mcq;

import android.app.Activity;
import questions.Question;

public final class OptionsListAdapter extends OptionsAdapter {

    public OptionsListAdapter(Activity activity, Question question, OptionsAdapter.OptionSelectListener listener) {
        super(activity, question, listener);
    }

}
