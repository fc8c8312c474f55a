/*
 * Contract for a Fragment-based view that shows or dismisses a survey and looks up localized
 * strings.
 */
package survey;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

public interface SurveyView extends BaseContract.View<Fragment> {

    void showSurvey();

    void dismissSurvey();

    String getLocalizedString(int stringId);

}
