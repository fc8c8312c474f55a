/*
 * Interface whose one method hands out the ExploreDependencies object.
 */
package app.explore.di;

public interface ExploreParentComponent {
    public ExploreDependencies exploreDependencies();

}
