/*
 * Annotation kept at runtime on types, so reflection can read the group identifier it carries.
 */
package app.logging;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LoggingGroup {
    String groupId();
}
