/*
 * Fuel filter choices: any fuel, gas only, electric only.
 */
package app.carlist;

public enum FuelFilter {
	ANY, GAS_ONLY, ELECTRIC_ONLY
}
