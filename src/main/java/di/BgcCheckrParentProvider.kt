package di

/** Implemented by the Application (com.lanletor.hyrecarandroid.app.DriverApp); BgcCheckrActivity builds its graph from it. */
interface BgcCheckrParentProvider {
    fun checkrComponentFactory(): CheckrComponentFactory
}
