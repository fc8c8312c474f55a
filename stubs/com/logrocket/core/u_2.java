/*
 * Stand-in for a LogRocket SDK (not served) class under the R8 name its callers use: the identity a
 * batch of recorded events belongs to (BatchManager's user, part of each BatchKey); c() gives the
 * name it is known by, which the batch store logs and files batches under.
 */
package com.logrocket.core;

public final class u_2 {
    private final String name;

    public u_2(String name) {
        this.name = name;
    }

    public String c() {
        return name;
    }
}
