/*
 * Holds a request's ad options as a list of results. The single-option constructor wraps one
 * option with Futures.immediateValue and puts it in an immutable one-element list.
 */
package ads2;

import java.util.Collections;
import java.util.List;

public final class AdRequestSpec {
    public final List<? extends StatsResult<? extends AdOption>> options;

    public AdRequestSpec(List<? extends StatsResult<? extends AdOption>> options2) {
        options = options2;
    }

    public AdRequestSpec(AdOption fixedOption) {
        options = Collections.singletonList(Futures.immediateValue(fixedOption));
    }
}
