/*
 * Abstract event type whose subclasses must return a Session2 and a string label.
 */
package app.base;

import session.Session2;

public abstract class BaseEvent {
    public abstract Session2 getSession();
    public abstract String getLabel();
}
