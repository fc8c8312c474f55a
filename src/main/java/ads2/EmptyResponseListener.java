/*
 * Implements ResultListener for cellular network types without declaring any members.
 */
package ads2;

public final class EmptyResponseListener implements ResultListener<CellularInfo.CellularNetworkType> {
}
