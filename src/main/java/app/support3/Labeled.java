/*
 * Gives an implementing type a single text label through getLabel.
 */
package app.support3;

public interface Labeled {
    String getLabel();
    }
