/*
 * View contract over a Fragment that can show and hide progress.
 */
package app.feedback;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

public interface FeedbackView extends BaseContract.View<Fragment> {
    void showProgress();
    void hideProgress();
}
