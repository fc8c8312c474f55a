/*
 * Ties a SurveyView to BasePresenter and adds no behaviour of its own.
 */
package survey;

import com.instabug.library.core.ui.BasePresenter;

public final class SurveyPresenter extends BasePresenter<SurveyView> {

    public SurveyPresenter(SurveyView surveyView) {
        super(surveyView);
    }
}
