package app.result

import androidx.lifecycle.ViewModel
import app.belsaro.api.Api

/** The feature module's view model over the link API session. */
class ResultCompleter(val api: Api) : ViewModel()
