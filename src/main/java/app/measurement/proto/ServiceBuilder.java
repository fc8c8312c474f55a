/*
 * Builder for ServiceMessage that starts from its default instance.
 */
package app.measurement.proto;

public final class ServiceBuilder extends MessageBuilder<ServiceMessage, ServiceBuilder> {
    public ServiceBuilder() {
        super(ServiceMessage.getDefaultInstance());
    }
}
