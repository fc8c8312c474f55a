/*
 * Three keys by which cars can be sorted: year, make, model.
 */
package app.carlist;

public enum CarSortField {
	YEAR, MAKE, MODEL
}
