/*
 * Redeclares toString as final, so every subclass prints through AbstractInstant's form.
 */
package datetime;

import org.joda.convert.ToString;

public abstract class BaseInstant extends AbstractInstant {
    @ToString
    @Override
    public final String toString() {
        return super.toString();
    }
}
