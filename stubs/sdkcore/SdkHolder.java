// Stand-in (part P6): the monitoring SDK's core holder (the SDK is not served), reduced to what
// the tree's copies use: the SDK's internal logger.
package sdkcore;

import logging.InternalLogger;

public final class SdkHolder {
    public static final InternalLogger internalLogger = new InternalLogger("Datadog");
}
