/*
 * Abstract component that passes null to the AbstractComponent constructor; its subclasses must
 * supply the six services it exposes, from app settings to the ad unit provider.
 */
package ads2;

public abstract class ServiceRegistry extends AbstractComponent {
    public ServiceRegistry() {
        super(null);
    }

    public abstract AppSettings getAppSettings();

    public abstract AdRequester getAdRequester();

    public abstract BannerAd getAdListener();

    public abstract AdSlotRenderer getAdLoader();

    public abstract AdVideoController getAdVideoController();

    public abstract AdUnitProvider getAdUnitProvider();
}
