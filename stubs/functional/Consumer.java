// Stand-in (help-centre SDK, not served): takes the value an activity holder holds.
package functional;

public interface Consumer {
    void close(Object o);
}
