package factory;

import app.dispatch.ViewModel;
import presenter.Presenter;

/** Creates a {@link Presenter} for the given {@link ViewModel}. */
public interface ViewPresenterFactory {
    /**
     * Called once per view model; the returned presenter is bound to that model.
     */
    Presenter createPresenter(ViewModel viewModel);
}
