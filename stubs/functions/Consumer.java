// Stand-in (help-centre SDK, not served): takes the value of an Option.
package functions;

public interface Consumer {
    void accept(Object value);
}
