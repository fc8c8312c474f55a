package di

/** Implemented by the Application (com.lanletor.hyrecarandroid.app.DriverApp); CynoDorActivity builds its graph from it. */
interface CynoDorParentProvider {
    fun getComponent(): app.di9.AppComponent
}
