/*
 * Lets an implementer hand out a LocationHistoryDependencies object.
 */
package app.locationhistory;

public interface HasLocationHistoryDependencies {
  LocationHistoryDependencies getDependencies();
}
