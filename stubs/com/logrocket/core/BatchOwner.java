/*
 * Stand-in for a LogRocket SDK (not served) class: the identity a batch of recorded events belongs
 * to (BatchManager's user, part of each BatchKey); getName() gives the name it is known by, which
 * the batch store logs and files batches under.
 */
package com.logrocket.core;

public final class BatchOwner {
    private final String name;

    public BatchOwner(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
