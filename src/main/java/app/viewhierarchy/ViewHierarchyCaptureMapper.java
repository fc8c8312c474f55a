package app.viewhierarchy;

import android.app.Activity;

import com.instabug.library.util.memory.MemoryUtils;

import ec0.o_2;

import eu.b_2;

import fc0.a_2;

import ic0.f_2;

public final class ViewHierarchyCaptureMapper implements f_2 {
    public final Activity activity;

    @Override
    public final Object apply(Object o) throws Exception {
        ViewHierarchyInfo viewHierarchy = (ViewHierarchyInfo) o;

        // Returns null under low memory instead of starting the capture; callers must handle null.
        return !MemoryUtils.isLowMemory(this.activity)
                ? o_2.p(new b_2(viewHierarchy, this.activity)).F(a_2.a()).x(bd0.a_2.c())
                : null;
    }

    public ViewHierarchyCaptureMapper(Activity activity) {
        this.activity = activity;
    }
}
