/*
 * Receives the id of a rating question whenever its answer changes.
 */
package app.rating;

public interface RatingCallback {
    void onAnswered(String str);
}
