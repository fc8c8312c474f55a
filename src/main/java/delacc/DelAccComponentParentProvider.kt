package delacc

import app.di8.CoreServices

/** Implemented by DelMyAccountActivity: the services its deletion fragment builds its graph from. */
interface DelAccComponentParentProvider {
    fun getServices(): CoreServices
}
