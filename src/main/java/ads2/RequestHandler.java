/*
 * On each event, ignoring its contents, creates an object through the factory from the component,
 * null and the settings value, then hands it to the dispatcher.
 */
package ads2;

public final class RequestHandler implements Handler2 {
    public final ParentComponent component;
    public final Dispatcher dispatcher;
    public final Factory factory;
    public final Settings settings;

    public RequestHandler(ParentComponent scoped, Dispatcher bus, Factory callback) {
        this.component = scoped;
        this.dispatcher = bus;
        this.factory = callback;
        this.settings = scoped.details.settings;
    }

    @Override
    public final void onEvent(Event evt) {
        this.dispatcher.dispatch(this.factory.create(this.component, null, this.settings.value));
    }
}
