// Stand-in for the support-chat SDK (not served): hands out the chat service's loggers.
package logsupport;

import logging.ServiceLogger;

public final class ServiceLogging {
    private ServiceLogging() {
    }

    public static ServiceLogger getLogger(Class<?> owner) {
        return new ServiceLogger(owner.getSimpleName());
    }
}
