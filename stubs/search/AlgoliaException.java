// Stand-in for the hosted car-search client library (see Client): a failed search request.
package search;

public class AlgoliaException extends Exception {
    public AlgoliaException(String message, int statusCode) {
        super(message);
    }
}
