package rentals.rules;

import static org.junit.Assert.assertNull;
import static standin.fakes.NoOp.noOp;

import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;
import com.welvolin.rentals.analytics.RentalAnalytics;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import navigation.RemoteConfigSource;

/** The renter rules come from the remote-config value "renter_rules": an unreadable value leaves no screen (served rules are RenterRulesScreenTest's). */
@RunWith(RobolectricTestRunner.class)
public class RenterRulesViewModelTest {

    /**
     * Filled in by each test before viewModel() builds the view model.
     */
    private final Map<String, String> config = new HashMap<>();

    private RenterRulesViewModel viewModel() {
        // getValue(key) is answered from the map, giving null for absent keys, and every other
        // method returns null.
        RemoteConfigSource remoteConfig = (RemoteConfigSource) Proxy.newProxyInstance(RemoteConfigSource.class.getClassLoader(),
                new Class<?>[] {RemoteConfigSource.class},
                (p, m, a) -> m.getName().equals("getValue") ? config.get((String) a[0]) : null);
        return new RenterRulesViewModel(remoteConfig, noOp(AppNavigator.class), noOp(RentalAnalytics.class), noOp(HcRes.class));
    }

    @Test
    public void unreadableRulesLeaveNoScreen() {
        // The value is set before the view model is built, because screen is read straight after
        // construction.
        config.put("renter_rules", "not json");

        assertNull(viewModel().screen);
    }
}
