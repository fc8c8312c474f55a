package injection

import app.injection3.AppGraph

/** Implemented by DiscountActivity; the coupon entry fragment builds its graph from this component. */
interface ScreenComponentProvider {
    fun getComponent(): AppGraph

    val parentComponent: AppGraph
        get() = getComponent()
}
