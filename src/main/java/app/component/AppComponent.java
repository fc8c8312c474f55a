/*
 * Joins ChatComponent and QuaroDorDependencies into one component type for AppComponentImpl.
 */
package app.component;

import chat.di.ChatComponent;
import quarodor.di.QuaroDorDependencies;

public interface AppComponent
        extends
        ChatComponent,
        QuaroDorDependencies {
}
