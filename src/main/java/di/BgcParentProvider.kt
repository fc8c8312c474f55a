package di

/** Implemented by the Application (com.lanletor.hyrecarandroid.app.DriverApp); BgcActivity builds its graph from it. */
interface BgcParentProvider {
    fun appComponent(): app.injection.AppComponent
}
