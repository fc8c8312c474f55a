package delacc

/** Implemented by the Application (com.lanletor.hyrecarandroid.app.DriverApp); DelMyAccountActivity builds its graph from it. */
interface DelAccActivityComponentParentProvider {
    fun getCoreDependencies(): app.di8.CoreDependencies
}
