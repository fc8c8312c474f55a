package app.belsaro

/** The Belsaro host activity: hands its fragments the activity-scoped dependencies. */
interface BelsaroFragParentProvider {
    fun getDependencies(): BelsaroActivityDependencies
}
