/*
 * Declares one accessor returning the ExploreDependencies that ExploreComponent's constructor
 * takes.
 */
package app.explore.di3;

public interface ExploreComponentProvider {
    ExploreDependencies getExploreComponent();
}
