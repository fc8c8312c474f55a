package di

/** Implemented by the Application (com.lanletor.hyrecarandroid.app.DriverApp); RenterRulesActivity builds its graph from it. */
interface RenterRulesParentProvider {
    val appDependencies: app.di7.AppDependencies
}
