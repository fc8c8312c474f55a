/*
 * A Callable that passes its stored ViewHierarchyInfo to k_2.i and then returns that same object.
 */
package app.viewhierarchy;

import app.viewhierarchy.k_2;

import java.util.concurrent.Callable;

public final class ViewHierarchyCallable implements Callable<ViewHierarchyInfo> {
    public final ViewHierarchyInfo viewHierarchy;

    @Override
    public final ViewHierarchyInfo call() throws Exception {
        ViewHierarchyInfo viewHierarchy = this.viewHierarchy;
        k_2.i(viewHierarchy);
        return viewHierarchy;
    }

    public ViewHierarchyCallable(ViewHierarchyInfo viewHierarchy) {
        this.viewHierarchy = viewHierarchy;
    }
}
