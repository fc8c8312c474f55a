/*
 * Creates the ChatComponent that a ChatComponentModule is constructed from.
 */
package chat.di;

public interface ChatComponentFactory {
    public abstract ChatComponent createComponent();
}
