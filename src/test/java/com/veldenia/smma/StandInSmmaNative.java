// Stand-in for the selfie recogniser's native library (libsmma, not in the tree): a Robolectric
// shadow of the JNI entry points in smmaJNI that keeps the native objects as a set of live
// handles and records what the Java wrappers delete.
package com.veldenia.smma;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(smmaJNI.class)
public class StandInSmmaNative {
    public static final Set<Long> live = new HashSet<>();
    public static final List<String> deleted = new ArrayList<>();

    private static void delete(String kind, long handle) {
        if (!live.remove(handle)) throw new IllegalStateException(kind + " " + handle + " is not live");
        deleted.add(kind + ":" + handle);
    }

    @Implementation
    protected static void delete_MultiRecognizer(long handle) {
        delete("MultiRecognizer", handle);
    }

    @Implementation
    protected static void delete_Recognizer(long handle) {
        delete("Recognizer", handle);
    }
}
