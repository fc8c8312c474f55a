/*
 * Presenter tied to a FeedbackView, adding nothing beyond BasePresenter.
 */
package app.feedback;

import com.instabug.library.core.ui.BasePresenter;

public final class FeedbackPresenter extends BasePresenter<FeedbackView> {
    public FeedbackPresenter(FeedbackView view) {
        super(view);
    }
}
