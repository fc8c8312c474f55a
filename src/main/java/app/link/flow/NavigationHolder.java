/*
 * Wraps a FlowDependencies reference in a final field that is set once at construction.
 */
package app.link.flow;

public final class NavigationHolder {
    public final FlowDependencies flow;

    public NavigationHolder(FlowDependencies flow) {
        this.flow = flow;
    }
}
