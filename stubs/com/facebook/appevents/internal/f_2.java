// Stand-in for an R8-merged helper class (the name the help-centre and chat code call): c() makes
// a set safe to change while it is iterated.
package com.facebook.appevents.internal;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class f_2 {
    private f_2() {
    }

    public static <T> Set<T> c() {
        return Collections.newSetFromMap(new ConcurrentHashMap<>());
    }
}
