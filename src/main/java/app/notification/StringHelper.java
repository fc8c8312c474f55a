/*
 * Static string helpers. One joins two strings in a builder presized to a given capacity. The
 * other appends a class's simple name, a separator and a value to a supplied builder.
 */
package app.notification;

import app.model.ModelObject;

public final class StringHelper {
    /**
     * Concatenates a and b into a builder of the given initial capacity.
     */
    public static String concat(int resultLength, String a, String b) {
        StringBuilder stringBuilder = (new StringBuilder(resultLength)).append(a);
        return stringBuilder.append(b).toString();
    }

    /**
     * The template is changed in place.
     */
    public static String appendClassName(Class simpleName, StringBuilder template, String element, ModelObject value) {
        template.append(simpleName.getSimpleName());
        template.append(element);
        template.append(value);
        return template.toString();
    }
}
