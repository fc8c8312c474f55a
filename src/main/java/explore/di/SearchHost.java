/*
 * Lets a host expose the SearchComponent that explore components are built from.
 */
package explore.di;

public interface SearchHost {
    SearchComponent getExploreComponent();
}
