package app.belsaro;

/**
 * Marker type implemented by BelsaroComponentImpl.
 */
public interface BelsaroScope {
}
