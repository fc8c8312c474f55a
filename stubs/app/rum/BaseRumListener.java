// Stand-in (part P6): the monitoring SDK's base listener that datadog.rum.RumEventListener
// extends; that SDK is not served and the base names no method the tree calls.
package app.rum;

public interface BaseRumListener {
}
