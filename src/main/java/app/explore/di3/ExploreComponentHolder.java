/*
 * Declares one accessor returning an ExploreDependencyAccess, the dependency set
 * ExploreSubcomponent takes.
 */
package app.explore.di3;

public interface ExploreComponentHolder {
    ExploreDependencyAccess getExploreSubcomponent();
}
