/*
 * Fluent builder whose with-methods return a builder for chaining, ending in build, which yields
 * the request component.
 */
package ads2;

public interface RequestBuilder<RequestComponentT> {
    RequestBuilder<RequestComponentT> withSignals(SignalInput inputSignals);

    RequestBuilder<RequestComponentT> withListener(RequestListener listener);

    RequestBuilder<RequestComponentT> withOptions(ParentComponent options);

    RequestComponentT build();
}
