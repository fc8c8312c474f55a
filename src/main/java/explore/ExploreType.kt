package explore

/** How the explore tab opens (the "TYPE" extra AppNavigatorImpl sends to HomeActivity; ExploreContainerFragment shows it). */
enum class ExploreType {
    LIST,
    SEARCH,
    MAP
}

/** Shown when the explore tab gets no type. */
val DEFAULT_EXPLORE_TYPE = ExploreType.LIST
