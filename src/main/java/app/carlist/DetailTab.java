/*
 * Two tabs for the detail view: car details and owner details.
 */
package app.carlist;

public enum DetailTab {
	CAR_DETAILS, OWNER_DETAILS
}
