/*
 * Declares an empty abstract base class with no members or behavior.
 */
package app.events;

public abstract class EventSinkBase {}
