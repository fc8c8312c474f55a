package di

/** Implemented by the Application (com.lanletor.hyrecarandroid.app.DriverApp); LocationSearchActivity builds its graph from it. */
interface LocationSearchParentProvider {
    fun locationSearchParentComponent(): app.di.AppComponent
}
