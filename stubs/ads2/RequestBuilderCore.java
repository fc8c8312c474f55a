/* Stand-in for the mobile-ads SDK's request builder state. */
package ads2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class RequestBuilderCore {
    public final List<String> deviceIds = new ArrayList<>();
    public final Bundle extras = new Bundle();
}
