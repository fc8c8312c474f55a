// Stand-in for the bug-report SDK's APM plugin (the APM module is not served): the tree's
// session2/SessionStartTask only takes its lock, the monitor that makes an APM session start atomic.
package com.instabug.apm;

public final class APMPlugin {
    public static final Object lock = new Object();

    private APMPlugin() {
    }
}
