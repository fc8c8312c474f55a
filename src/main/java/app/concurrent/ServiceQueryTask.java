/*
 * Looks up the argument in the owner's store after ensureReady; an exception from either call
 * propagates out of call.
 */
package app.concurrent;

import java.util.concurrent.Callable;

public final class ServiceQueryTask implements Callable {
    public final ServiceSession service;
    public final String argument;

    @Override
    public final Object call() throws Exception {
        this.service.owner.ensureReady();
        return this.service.owner.store().lookup(this.argument);
    }

    public ServiceQueryTask(ServiceSession service, String argument) {
        this.service = service;
        this.argument = argument;
    }
}
