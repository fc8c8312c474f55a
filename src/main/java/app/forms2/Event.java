/*
 * Wraps a value so that only the first getContentIfNotHandled call receives it. The handled flag
 * is a plain field with no synchronization.
 */
package app.forms2;

import app.concurrent.StringBuilders;

public final class Event<T> {
   public final T content;
   /**
    * Public and mutable, so setting it to true from outside also suppresses delivery.
    */
   public boolean handled;

   public Event(T content) {
      this.content = content;
   }

   // Hands out the content only once; later calls return null.
   public final T getContentIfNotHandled() {
      Object value;
      if (this.handled) {
         value = null;
      } else {
         this.handled = true;
         value = this.content;
      }

      return (T)value;
   }

   @Override
   public final String toString() {
      // The content is shown even after it has been handled.
      StringBuilder builder = StringBuilders.of("Event(");
      builder.append(this.content);
      builder.append(')');
      return builder.toString();
   }
}
