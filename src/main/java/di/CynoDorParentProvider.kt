package di

/** Implemented by the Application (com.lanletor.hyrecarandroid.app.DriverApp); CynoDorActivity builds its graph from it. */
interface CynoDorParentProvider {
    val component: app.di9.AppComponent
}
