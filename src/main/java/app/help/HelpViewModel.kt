package app.help

import androidx.lifecycle.ViewModel

/** A view model of the SDK's feature module that the screens share with no state of their own yet. */
class HelpViewModel : ViewModel()
