/*
 * Supplies an ExploreComponent through its single accessor method.
 */
package app.explore.di;

public interface ExploreComponentProvider {
    public ExploreComponent exploreComponent();
}
