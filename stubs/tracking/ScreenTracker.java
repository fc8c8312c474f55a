// Stand-in (help-centre SDK, not served): tracks which knowledge scene is shown.
package tracking;

public interface ScreenTracker {
}
