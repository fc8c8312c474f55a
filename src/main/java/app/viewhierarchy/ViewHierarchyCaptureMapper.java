/*
 * An RxJava mapping function that, unless the activity reports low memory, turns a
 * ViewHierarchyInfo into an Observable built from a b_2 of that node and the activity. The
 * Observable is set up with the main-thread and io schedulers. Under low memory it returns null.
 */
package app.viewhierarchy;

import android.app.Activity;

import com.instabug.library.util.memory.MemoryUtils;

import io.reactivex.Observable;

import eu.b_2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class ViewHierarchyCaptureMapper implements Function {
    public final Activity activity;

    @Override
    public final Object apply(Object o) throws Exception {
        ViewHierarchyInfo viewHierarchy = (ViewHierarchyInfo) o;

        return !MemoryUtils.isLowMemory(this.activity)
                ? Observable.p(new b_2(viewHierarchy, this.activity)).F(AndroidSchedulers.mainThread()).x(Schedulers.io())
                : null;
    }

    public ViewHierarchyCaptureMapper(Activity activity) {
        this.activity = activity;
    }
}
