/*
 * List adapter that draws each option of a multiple-choice question and tracks which one is
 * selected. selectedPosition is the single source of truth for the highlight: the constructor sets
 * it from an earlier answer, OptionClickListener changes it on click, and getView paints every row
 * from it. Each drawn row gets new click listeners bound to its current position, so recycled
 * views report the right option.
 */
package com.instabug.survey.ui.step.mcq;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heapanalytics.android.internal.HeapInternal;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.util.DrawableUtils;
import com.instabug.survey.R;
import colors.ColorXyz;
import questions.Question;

public abstract class OptionsAdapter extends BaseAdapter {

    public final LayoutInflater inflater;
    public Question question;
    public OptionSelectListener listener;
    public Activity activity;
    /**
     * Index of the selected option, or -1 when none is selected.
     */
    public int selectedPosition = -1;

    public static final class OptionViewHolder {
        public LinearLayout container;
        public TextView answerText;
        public ImageView icon;
    }

    public OptionsAdapter(Activity activity, Question question, OptionSelectListener listener) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.question = question;
        if (question.options != null) {
            for (int i = 0; i < question.options.size(); i++) {
                // Exact, case-sensitive match against the stored answer; the first matching option
                // is selected and later duplicates are ignored.
                if (question.answer != null && question.answer.equals(question.options.get(i))) {
                    selectedPosition = i;
                    break;
                }
            }
        }

        this.listener = listener;
    }
    public interface OptionSelectListener{
        void onOptionSelected(String optionKey);
    }

    @Override
    public final String getItem(int position) {
        // With no option list this returns the text "null", not a null reference.
        if (question.options == null) return "null";
        return question.options.get(position);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        OptionViewHolder holder;
        // View-holder pattern: the child views are looked up once per inflated row and reused
        // through the tag when the list recycles the row.
        if (convertView == null) {
            holder = new OptionViewHolder();
            convertView = inflater.inflate(R.layout.instabug_survey_mcq_item, null);

            holder.container = (LinearLayout) convertView.findViewById(R.id.mcq_item);
            holder.answerText = (TextView) convertView.findViewById(R.id.survey_optional_answer_textview);
            holder.icon = (ImageView) convertView.findViewById(R.id.selector_img);

            convertView.setTag(holder);
        } else {
            holder = (OptionViewHolder) convertView.getTag();
        }

        if (question.options != null && holder.answerText != null) {
            HeapInternal.suppress_android_widget_TextView_setText(holder.answerText, question.options.get(position));
        }

        // The selected row gets the primary color as its background, at alpha 25 on the light
        // theme and 50 on the dark one, plus the selected text color and a tinted filled icon.
        if (position == selectedPosition) {
            if(InstabugCore.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                if (holder.container != null){
                    DrawableUtils.setColor(
                            holder.container,
                            ColorXyz.withAlpha(InstabugCore.getPrimaryColor(), 25)
                    );
                }
            } else {
                if (holder.container != null){
                    DrawableUtils.setColor(
                            holder.container,
                            ColorXyz.withAlpha(InstabugCore.getPrimaryColor(), 50)
                    );
                }
            }

            if(holder.answerText != null){

                holder.answerText.setTextColor(
                        AttrResolver.resolveAttributeColor(activity,R.attr.instabug_survey_mcq_text_color_selected)
                );
            }

            if(holder.icon != null) {
                holder.icon.setColorFilter(InstabugCore.getPrimaryColor());
                holder.icon.setImageResource(R.drawable.ibg_survey_ic_mcq_selected);
            }

        } else {
            // Unselected rows are reset to the theme's default colors and the empty icon, because
            // a recycled view may still carry the selected look.
            if (holder.container != null){
                DrawableUtils.setColor(
                        holder.container,
                        AttrResolver.resolveAttributeColor(activity,R.attr.instabug_survey_mcq_unselected_bg)
                );
            }

            if(activity != null) {
                if (holder.answerText != null) {
                    holder.answerText.setTextColor(
                            AttrResolver.resolveAttributeColor(activity, R.attr.instabug_survey_mcq_text_color)
                    );
                }
            }

            if (holder.icon != null) {
                holder.icon.setColorFilter(AttrResolver.resolveAttributeColor(activity, R.attr.instabug_survey_mcq_radio_icon_color));
                holder.icon.setImageResource(R.drawable.ibg_survey_ic_mcq_unselected);
            }
        }


        // Only the answer text and the icon take clicks, not the row container; new listeners are
        // set on each bind so a recycled row never keeps an old position.
        if (listener != null && question.options != null && holder.answerText != null) {
            holder.answerText.setOnClickListener(new OptionClickListener(this, position, question.options.get(position)));
        }
        if (listener != null && question.options != null &&holder.icon != null) {
            holder.icon.setOnClickListener(new OptionClickListener(this, position, question.options.get(position)));
        }
        return convertView;
    }

    @Override
    public final int getCount() {
        // Returns 0 when there is no question or no option list, so the list draws no rows.
        return question != null && question.options != null ? question.options.size() : 0;
    }

}
