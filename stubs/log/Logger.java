// Stand-in for the support-chat SDK's (not served) service logger type: a level and a message
// with "{}" placeholders filled from the arguments.
package log;

public interface Logger {
    void log(int level, String message);

    void log(int level, String message, Object[] args);
}
