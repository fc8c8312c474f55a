// Stand-in (a decompiled library's component type, not identified and not served): the component that
// app/bgc/result's FailureResult and WideFailureResult keep a copy of. The callers only copy one
// (the copy constructor) and nothing in the tree reads or builds what it holds, so it holds nothing.
package components;

public class CombinedComponent {
    public CombinedComponent(CombinedComponent source) {
    }
}
