/*
 * Single-method factory that turns an AdRequest and a call count into a PreparedRequest.
 */
package ads2;

public interface RequestFactory {

    PreparedRequest createRequest(AdRequest request, int callAmount);
}
