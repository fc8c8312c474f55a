/*
 * Memoises the Java class name of each Kotlin class in a static, process-wide map, so repeated
 * lookups skip the KClass-to-Class conversion.
 */
package reflect;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.JvmClassMappingKt;

import java.util.concurrent.ConcurrentHashMap;

public final class ClassNames {
    // Caches the Java class name looked up for each KClass
    public static final ConcurrentHashMap names = new ConcurrentHashMap();

    public static final String cachedClassName(KClass<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
            String name = (String) names.get(kClass);
            // A miss computes and stores the name; for example, a nested Inner inside pkg.Outer
            // gives "pkg.Outer$Inner". Two threads missing at once may both compute it, and the
            // later put stores an equal string.
            if (name == null) {
                name = JvmClassMappingKt.getJavaClass(kClass).getName();
                names.put(kClass, name);
        }
        return name;
    }
}
