package app.belsaro

/** Implemented by the Application (com.lanletor.hyrecarandroid.app.DriverApp); BelsaroConActivity builds its graph from it. */
interface BelsaroActivityParentProvider {
    fun getComponent(): BelsaroDependencies
}
