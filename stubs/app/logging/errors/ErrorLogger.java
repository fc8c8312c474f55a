// Stand-in (part P4; the LiveAgent logging SDK, not served): the logger a logging-service connection is
// built with (app/logging4/LoggingConnection's Config, app/logging/RendaVanLoggingClient's connection
// builder); the tree names no member of it.
package app.logging.errors;

public final class ErrorLogger {
}
