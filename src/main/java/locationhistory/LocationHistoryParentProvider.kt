package locationhistory

/** Implemented by the Application (com.lanletor.hyrecarandroid.app.DriverApp); LocationHistoryActivity builds its graph from it. */
interface LocationHistoryParentProvider {
    fun locationHistoryParentComponent(): app.locationhistory.LocationHistoryDependencies
}
