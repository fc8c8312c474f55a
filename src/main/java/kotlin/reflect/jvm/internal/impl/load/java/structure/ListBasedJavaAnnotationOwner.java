/*
 * Looks up an annotation by fully qualified name in an owner's annotation list, returning the
 * first match or null.
 */
package kotlin.reflect.jvm.internal.impl.load.java.structure;

import kotlin.jvm.internal.Intrinsics;

import names.ClassId;
import names.FqName;

import owner.JavaAnnotationOwner;

public interface ListBasedJavaAnnotationOwner extends JavaAnnotationOwner {

    public final class DefaultImpls {
        public static JavaAnnotation findAnnotation(ListBasedJavaAnnotationOwner listBasedJavaAnnotationOwner, FqName fqName) {
            Intrinsics.checkNotNullParameter(listBasedJavaAnnotationOwner, "this");
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            for (Object obj : listBasedJavaAnnotationOwner.getAnnotations()) {
                ClassId classId = ((JavaAnnotation) obj).getClassId();
                // An annotation without a ClassId compares as null, so it never matches the
                // non-null fqName. The first annotation whose single name equals fqName is
                // returned at once, and later duplicates are skipped.
                if (!Intrinsics.areEqual(classId == null ? null : classId.asSingleFqName(), fqName)) {
                    obj = null;
                }
                if (obj != null) {
                    return (JavaAnnotation) obj;
                }
            }
            return null;
        }
    }
}
