/*
 * Sends each log call to the logger held by the host, read fresh on every call.
 */
package ads2;

public final class ForwardingLogger implements Logger {
    public final LogHost host;

    public ForwardingLogger(LogHost logHost) {
        this.host = logHost;
    }

    @Override
    public final void log(String name, String value) {
        this.host.logger.log(name, value);
    }
}
