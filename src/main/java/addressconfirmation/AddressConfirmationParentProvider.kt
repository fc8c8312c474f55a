package addressconfirmation

import app.injection4.AppComponent

/**
 * Implemented by the activity hosting the address confirmation screen: gives the fragment the
 * component its ActivityComponent graph is built from.
 */
interface AddressConfirmationParentProvider {
    fun addressConfirmationComponent(): AppComponent
}
