/*
 * Gives callers access to an ExploreComponent and the explore dependencies it supplies.
 */
package app.explore.di2;

public interface ExploreComponentHolder {

    ExploreComponent component();
}
