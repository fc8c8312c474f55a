/*
 * Passes null to the base component constructor and leaves subclasses to supply the network
 * client, cache store, config store and event bus.
 */
package ads2;

public abstract class AbstractComponentContainer extends AbstractComponent {
    public AbstractComponentContainer() {
        super(null);
    }

    public abstract NetworkClient getNetworkClient();
    public abstract LifecycleDelegate getCacheStore();
    public abstract ConfigStore getConfigStore();
    public abstract EventBus getEventBus();
}
