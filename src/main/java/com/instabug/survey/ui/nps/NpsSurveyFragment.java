package com.instabug.survey.ui.nps;

/**
 * Concrete NPS fragment; all behavior comes from BaseNpsSurveyFragment.
 */
public class NpsSurveyFragment extends BaseNpsSurveyFragment {


    /**
     * Default constructor.
     */
    public NpsSurveyFragment() {
        // Required empty public constructor
    }


}
