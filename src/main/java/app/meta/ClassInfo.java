/*
 * Read-only description of a class: its method descriptors, its Java class and its parent's
 * description.
 */
package app.meta;

import reflect.MethodInfo;

public interface ClassInfo
{
    MethodInfo[] getMethods();

    Class<?> getJavaClass();

    ClassInfo getSuperInfo();
}
