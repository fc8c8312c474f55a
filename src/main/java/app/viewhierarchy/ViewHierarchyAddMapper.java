/*
 * An RxJava mapping function that appends each incoming ViewHierarchyInfo to a parent's children
 * list. Unless the device reports low memory, it then emits an Observable of k_2.c applied to that
 * child.
 */
package app.viewhierarchy;

import android.app.Activity;

import com.instabug.library.util.memory.MemoryUtils;

import app.viewhierarchy.k_2;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

public final class ViewHierarchyAddMapper implements Function {
    public final ViewHierarchyInfo viewHierarchy;
    public final Activity activity;

    @Override
    public final Object apply(Object o) throws Exception {
        ViewHierarchyInfo child = (ViewHierarchyInfo) o;

        viewHierarchy.children.add(child);
        // Under low memory it returns null, and the child has already been added.
        return !MemoryUtils.isLowMemory(activity) ? Observable.just(k_2.c(child)) : null;
    }

    public ViewHierarchyAddMapper(ViewHierarchyInfo viewHierarchy, Activity activity) {
        this.viewHierarchy = viewHierarchy;
        this.activity = activity;
    }
}
