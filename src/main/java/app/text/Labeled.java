package app.text;

/**
 * Implemented by types that expose one text label.
 */
public interface Labeled {
  String getLabel();
}
