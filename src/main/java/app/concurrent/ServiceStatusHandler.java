/*
 * Component whose refresh step forwards directly to the host storage's refresh.
 */
package app.concurrent;

public class ServiceStatusHandler extends ServiceComponent {
    public ServiceStatusHandler(ServiceHost host) {
        super(host);
    }

    @Override
    public final void refresh() {
        host.getStorage().refresh();
    }
}
