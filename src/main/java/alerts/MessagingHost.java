/*
 * Lets a host expose the MessagingComponent that feature components are built from.
 */
package alerts;

public interface MessagingHost {
    MessagingComponent getComponent();
}
