package di

/** Implemented by the Application (com.lanletor.hyrecarandroid.app.DriverApp); DiscountActivity builds its graph from it. */
interface DiscountParentProvider {
    fun getComponent(): app.injection2.AppDependencies?
}
