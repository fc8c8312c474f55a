/*
 * Contract for sending a named event with string properties to Heap.
 */
package app.analytics2;

import java.util.Map;

public interface HeapTracker {
    void track(final String p0, final Map<String, String> p1);
}
