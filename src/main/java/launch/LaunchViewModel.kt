package launch

import app.tos.TosRepository
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/** Holds what the launch screen reads: the terms repository and the screen's subscriptions. */
class LaunchViewModel @Inject constructor(val tosRepository: TosRepository) {
    val disposable = CompositeDisposable()
}
