package refresh

/**
 * A tab screen whose content can be loaded again on request (the home screen's tabs).
 */
interface UpdatableFragment {
    fun refresh() = onRefresh()

    /** The inbox tab (ChatMainFragment) answers the request under this name. */
    fun onRefresh() {}
}
